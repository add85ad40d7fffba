package app.support

// The names DragEventScreen is written against, as its host (app.buycrypto.BuyCryptoFragment) calls it.

/** The screen reads nothing from its state; its host hands it the buy-crypto entry's state. */
typealias DragUiState = app.state.BaseState

/** The screen's confirm tap: the buy-crypto entry checks fiat access and open flows, then picks the next screen. */
typealias ConfirmEvent = app.buycrypto.LoadBuyCryptoStateEvent

package app.buycrypto

import app.state.BaseState

/** The buy-crypto entry holds no state of its own: it only decides where the user goes next. */
data object BuyCryptoState : BaseState()

/** Checks fiat access and the user's open buy flows, then picks the next screen. */
data object LoadBuyCryptoStateEvent : WalletEvent

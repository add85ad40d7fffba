package app.buycrypto3

/** What the crypto chooser's screen sends: its close button, the error screen's retry, an asset row. */
sealed interface UiAction : WalletEvent {
    data object OnClose : UiAction
    data object OnRetry : UiAction
    data class OnClickCrypto(val item: AssetItem) : UiAction
}

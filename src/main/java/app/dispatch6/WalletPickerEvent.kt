package app.dispatch6

import com.jalronex.application.ui.base.events.BaseEvent

/** The wallet picker list's events, handled by its WalletPickerViewModel. */
interface WalletPickerEvent : BaseEvent {
    /** The names the wallet list composables (app.support2.walletsScreen) send: the sort button and a crypto row. */
    companion object {
        val SortClicked: WalletPickerEvent get() = OpenSortingEvent

        fun WalletClicked(wallet: CryptoWallet): WalletPickerEvent = CryptoWalletSelectedEvent(wallet.cryptoWalletUuid)
    }
}

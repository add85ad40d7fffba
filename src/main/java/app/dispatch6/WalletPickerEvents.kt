package app.dispatch6

/** Rebuilds both wallet lists from what WalletPickerViewModel has cached. */
object ReloadEvent : WalletPickerEvent

/** Requests the crypto wallets for the picker's mode. */
object LoadWalletsEvent : WalletPickerEvent

/** Requests the rates of all currencies. */
object RatesRequestEvent : WalletPickerEvent

/** Requests the user's default (base) currency. */
object DefaultCurrencyEvent : WalletPickerEvent

/** Starts following the euro currency for the fiat placeholder item. */
object CryptoSelectEvent : WalletPickerEvent

/** Starts following the user's fiat wallets. */
object FiatWalletsEvent : WalletPickerEvent

/** The sorting control was tapped: the view model answers with StartSelectSorting. */
object OpenSortingEvent : WalletPickerEvent

/** The list fragment's names for the picker's mode and search events. */
typealias WalletPickerModeEvent = DataEvent
typealias SearchChangedEvent = SearchTextChangedEvent

package app.welrazo

/** The screen is shown again: its view is tracked. */
object ScreenResumed : WalletEvent

/** The view model's name for ScreenResumed. */
typealias ConfirmEvent = ScreenResumed

object BackClickedEvent : WalletEvent

/** The "I have deposited" button. */
object ContinueClickedEvent : WalletEvent

/** Retry after the IBAN failed: the fiat wallet is created again. */
object RetryClickedEvent : WalletEvent

/** Loads the fiat wallet [fiatWalletUuid] and its IBAN. */
data class FetchFiatWalletEvent(val fiatWalletUuid: String) : WalletEvent

/** Creates the fiat wallet again, then shows it. */
object ReloadFiatWalletEvent : WalletEvent

/** The banner while the IBAN is being made: the same banner item with its text. */
typealias IbanLoadingItem = WaitingForCreatedEvent

/** Opens the waiting-for-deposit screen. */
object OpenWaitingDeposit : WalletAction

/** The view model's name for OpenWaitingDeposit (the continue button's action). */
typealias NavigateNext = OpenWaitingDeposit

/** Shows the sheet that explains the IBAN. */
object ShowIbanInfo : WalletAction

/** Opens the support chat in settings. */
object OpenSettings : WalletAction

/** Leaves the screen. */
object NavigateBack : WalletAction

/** The IBAN of a wallet known only by its currency is to be created. */
object DepositInfoScreenEvent : WalletEvent

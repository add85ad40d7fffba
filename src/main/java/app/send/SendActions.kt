package app.send

import com.jalronex.domain.entities.data.wallet.WalletData

/** Opens the wallet's send form: its wallet and the address it was opened with, if any. */
data class WalletDataEvent(val walletData: WalletData, val address: String?) : BackEvent2

/** The network warning was closed; with [dontShowAgain] it is not shown for this coin again. */
data class CoinWarningClosedEvent(val dontShowAgain: Boolean) : BackEvent2

/** Opens the QR scanner for the address. */
object StartScanQrCode : AsyncEvent

/** Pastes the address from the clipboard. */
object PasteFromClipboard : AsyncEvent

/** A VPN was detected: opens the result screen that asks to turn it off. */
object CreateLinkBackupEffect : AsyncEvent

/** Starts following the wallet currency's rate. */
object ActionLambdaEvent : BackEvent2

/** Loads the transfer limits (regular and internal) and checks the amount against them. */
class ConfirmEvent2 : BackEvent2

/** Loads the currencies the wallet's coin can be sent in. */
object LoadCurrenciesEvent : BackEvent2

/** Hides the address hint. */
object DismissEvent : BackEvent2

/** The transfer's memo was edited. */
data class MemoChangedEvent(val memo: String) : BackEvent2

/** Recalculates the fee for the current address, amount and memo (after the fee debouncer). */
object CalculateFeeEvent : BackEvent2

/** Confirms the transfer with the fee just fetched. */
object SubmitEvent : BackEvent2

/** The continue button: fetches a fresh fee, then submits. */
object ContinueEvent : BackEvent2

/** The paste button of the address (after the network warning, if the coin needs it). */
object SecondaryActionEvent : BackEvent2

/** The scan button of the address (after the network warning, if the coin needs it). */
object PrimaryActionEvent : BackEvent2

/** The confirmation checkbox of the transfer changed. */
data class ConfirmedChangedEvent(val isConfirmed: Boolean) : BackEvent2

/** Checks the user's location (VPN, restricted country). */
object GeofencingCheckEvent : BackEvent2

/** The close button of the send form. */
object CloseClickEvent : BackEvent2

/** An event the send form takes no action on. */
object IdleEvent : BackEvent2

/** Closes the send form. */
object CloseScreenEffect : AsyncEvent

/** The user's identity is not verified yet: opens the verification before the transfer. */
object StartFallbackContinuation : AsyncEvent

/** The send form is shown again (each resume): the wallet's data is refreshed. */
object ConfigHandler : BackEvent2

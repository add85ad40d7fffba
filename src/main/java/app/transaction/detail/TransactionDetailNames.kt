package app.transaction.detail

/** The share button: the details are shared as text. */
data object ShareAction : FormContent

/** The screen's name for [ShareAction]. */
typealias ButtonClickListenerFactory = ShareAction

/** The details fragment's call form: the text in this fragment's context. */
internal fun androidx.fragment.app.Fragment.resolveText(text: app.keyboard.TextResolver): String = text.resolveText(requireContext())

/** The counterparty row: the counterparty screen opens for the transaction. */
data object OpenCounterpartyEvent : FormEvent

/** The on-hold actions: their sheet opens. */
data object ShowOnHoldActionsEvent : FormEvent

/* The view model's names for the details screen's events (DashboardActionDispatcher's objects and the ones above). */

typealias StartCelebration = TransactionDetailBackEvent
typealias AccountRepository = TransactionDetailShareEvent
typealias DashboardEvent = TransactionDetailCopyEvent
typealias FetchChallengesContinuation = TransactionDetailRetryEvent
typealias BuyEvent = SubmitEvent
typealias AppUserDtoCompanion = OpenCounterpartyEvent
typealias ConfirmEvent = ShowOnHoldActionsEvent

/** The view model's name for the share action. */
typealias RestoreAction = ShareAction

/** The view model's receiver form of [app.support.isFromOrderHistoryOrExchange]. */
internal fun com.jalronex.domain.entities.data.transaction.Transaction.isFromOrderHistoryOrExchange(openedFrom: OpenedFrom): Boolean =
    app.support.isFromOrderHistoryOrExchange(this, openedFrom)

/**
 * The details composable's taps as the view model's events: close and "check later" go back, share
 * shares the receipt, the on-hold info opens the on-hold actions, unlock opens the wallet
 * verification, cancel cancels the transfer.
 */
internal fun app.transactions.ChallengeDetailsEvent.toFormEvent(): FormEvent? = when (this) {
    app.transactions.ChallengeDetailsEvent.Close,
    app.transactions.ChallengeDetailsEvent.CheckLater -> TransactionDetailBackEvent
    app.transactions.ChallengeDetailsEvent.ShareReceipt -> TransactionDetailShareEvent
    app.transactions.ChallengeDetailsEvent.OnHoldInfo -> ShowOnHoldActionsEvent
    app.transactions.ChallengeDetailsEvent.UnlockWallet -> ErrorCause
    app.transactions.ChallengeDetailsEvent.OnCancelPayment -> CancelTransferEvent
}

/** The cancel button of a transfer awaiting its e-mail confirmation: the transfer is cancelled and the details reload. */
data object CancelTransferEvent : FormEvent

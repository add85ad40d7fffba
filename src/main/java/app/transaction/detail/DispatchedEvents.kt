package app.transaction.detail

// The transaction details screen's fixed events that DashboardActionDispatcher kinds 8 to 13 send.

/** Sent by DashboardActionDispatcher kind 8. */
data object TransactionDetailShareEvent : FormEvent

/** Sent by DashboardActionDispatcher kind 9. */
data object TransactionDetailRetryEvent : FormEvent

/** Sent by DashboardActionDispatcher kind 10. */
data object TransactionDetailCopyEvent : FormEvent

/** Sent by DashboardActionDispatcher kind 11. */
data object TransactionDetailBackEvent : FormEvent

/** Kind 12: the view model reloads the transaction into its state. */
data object ConfirmEvent2 : FormEvent

/** Kind 13: the view model opens the wallet verification for the loaded transaction. */
data object ErrorCause : FormEvent

/** The details screen stops (app.ui.exchange.WalletEffectHandler kind 7). */
data object TransactionDetailsCloseEvent : FormEvent

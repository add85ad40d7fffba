package counterparty

/** The counterparty screen's state under the name the withdrawal composable (app.support.WithdrawalScreens) takes. */
typealias CurrencyCounterpartyState = TransactionCounterpartyState

/** A counterparty detail row under the withdrawal composable's name. */
typealias ListRow = ListItem

/**
 * The counterparty screen's events under the withdrawal composable's name; its cases
 * (CurrencyExEvent.FieldValueChanged(..) ...) are TransferActionEvent's statics.
 */
typealias CurrencyExEvent = TransferActionEvent

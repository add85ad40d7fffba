package app.payment3

/**
 * Sent after a successful payment when the view model has a setup.
 */
public data class PollZenriRexSetupEvent(
    val transactionUuid: String,
    val referenceId: String
) : PaymentEvent

package app.payment3

import com.jalronex.domain.entities.data.payments.ZenriRex

/**
 * Sent after a successful payment when the view model has a setup.
 */
public data class PollZenriRexSetupEvent(
    val transactionUuid: String,
    val referenceId: String
) : PaymentEvent

/** The setup's status as the poll starts: unknown until the first answer (the failure event carries null). */
val PollZenriRexSetupEvent.status: ZenriRex.Setup.Status? get() = null

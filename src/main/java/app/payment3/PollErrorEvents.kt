package app.payment3

import com.jalronex.domain.entities.data.payments.ZenriRex
import com.jalronex.domain.entities.network.payment.NwGetPaymentStatusResponse

/** Polling the payment's status failed with [errorMessage]; the screen shows the failure result. */
data class PollPaymentStatusErrorEvent(
    val errorMessage: Throwable,
    val status: NwGetPaymentStatusResponse.Status?,
    val referenceId: String,
) : PaymentEvent

/**
 * The recurring-buy setup check ended: [errorMessage] is its outcome (the check's result, or the
 * Throwable it failed with).
 */
data class PollZenriRexStatusErrorEvent(
    val errorMessage: Any?,
    val status: ZenriRex.Setup.Status?,
    val referenceId: String,
) : PaymentEvent

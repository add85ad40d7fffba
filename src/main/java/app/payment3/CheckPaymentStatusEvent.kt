package app.payment3

import com.jalronex.domain.entities.network.payment.NwGetPaymentStatusResponse

/**
 * referenceId is the value PollPaymentStatusContinuation sends to getPaymentStatus.
 */
public data class CheckPaymentStatusEvent(
    val referenceId: String
) : PaymentEvent

/**
 * The payment status the screen was opened with: a status check starts from the reference id
 * alone, so none is known (the failure event carries null).
 */
val CheckPaymentStatusEvent.status: NwGetPaymentStatusResponse.Status? get() = null

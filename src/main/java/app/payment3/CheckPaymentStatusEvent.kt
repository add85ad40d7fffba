package app.payment3

/**
 * referenceId is the value PollPaymentStatusContinuation sends to getPaymentStatus.
 */
public data class CheckPaymentStatusEvent(
    val referenceId: String
) : PaymentEvent

/*
 * A component event for a successful payment, carrying its transaction uuid and an optional
 * frequency.
 */
package app.payment3

import app.zenrirex.Frequency

public data class SuccessEvent(
    val transactionUuid: String,
    val zenriRexFrequency: Frequency?
) : ComponentEvent {
    override fun toString(): String =
        "Success(transactionUuid=$transactionUuid, zenriRexFrequency=$zenriRexFrequency)"
}

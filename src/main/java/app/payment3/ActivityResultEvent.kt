/*
 * A payment event carrying an activity's result code and data string.
 */
package app.payment3

public data class ActivityResultEvent(
    val resultCode: Int,
    val data: String
) : PaymentEvent

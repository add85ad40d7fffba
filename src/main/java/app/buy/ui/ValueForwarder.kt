/*
 * Formats each new text value and passes the result to the callback in a shape chosen by kind.
 * Kind 0 wraps it in AmountFromInputEvent, kind 3 wraps it in AmountChangedEvent, and any other
 * kind passes the formatted string unwrapped.
 */
package app.buy.ui

import app.events.AmountChangedEvent
import app.textfield.format.DecimalLimitFormatter

/**
 * Because it implements (String) -> Unit, an instance can be passed wherever a String callback is
 * expected.
 */
class ValueForwarder(
    val converter: DecimalLimitFormatter,
    val callback: (Any) -> Unit,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // Every branch formats before calling back, so the callback never receives the raw input.
        when (kind) {
            0 -> {
                val f = converter.format(newValue)
                callback(AmountFromInputEvent(f))
            }
            1 -> {
                val f = converter.format(newValue)
                callback(f)
            }
            2 -> {
                val f = converter.format(newValue)
                callback(f)
            }
            3 -> {
                val f = converter.format(newValue)
                callback(AmountChangedEvent(f))
            }
            else -> {
                val f = converter.format(newValue)
                callback(f)
            }
        }
    }
}

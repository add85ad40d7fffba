/*
 * A UI event carrying a buy intent and an optional Frequency. PaymentOptionsViewModel reacts to it
 * by logging a view event and starting the payment-options load, and equality compares both
 * fields.
 */
package app.payment2

import app.buy.ui.BuyIntent
import app.zenrirex.Frequency

internal class DataEvent  internal constructor(
    val butIntent: BuyIntent,
    val zenriRexFrequency: Frequency?
) :
    PaymentUiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DataEvent) {
            return false
        }
        val action: DataEvent = other as DataEvent
        return if (butIntent != action.butIntent) {
            false
        } else zenriRexFrequency == action.zenriRexFrequency
    }

    /**
     * The result is buyIntent's hash times 31 plus the hash of the frequency's value, with 0 added
     * when the frequency or its value is null. For example, an intent hash of 2 with no frequency
     * gives 62.
     */
    override fun hashCode(): Int {
        val i: Int = butIntent.hashCode() * 31
        return i + (zenriRexFrequency?.value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "DataEvent(butIntent=" + butIntent + ", zenriRexFrequency=" + zenriRexFrequency + ")"
    }
}

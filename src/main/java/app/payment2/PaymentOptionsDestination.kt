/*
 * A navigation event toward the payment options screen, carrying a buy intent and an optional
 * Frequency. It holds the same pair as DataEvent and compares and hashes it the same way.
 */
package app.payment2

import app.buy.ui.BuyIntent
import app.zenrirex.Frequency

internal class PaymentOptionsDestination(
    val buyIntent: BuyIntent, val zenriRexFrequency: Frequency?
) : PaymentEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaymentOptionsDestination) {
            return false
        }
        val destination: PaymentOptionsDestination = other
        if (buyIntent != destination.buyIntent) {
            return false
        }
        return if (this.zenriRexFrequency != destination.zenriRexFrequency) {
            false
        } else true
    }

    /**
     * The result is buyIntent's hash times 31 plus the frequency value's hash, or 0 when the
     * frequency or its value is null.
     */
    override fun hashCode(): Int {
        val i = buyIntent.hashCode() * 31
        return i + (zenriRexFrequency?.value?.hashCode() ?: 0)
    }

    /**
     * The printed prefix is PaymentOptions, not the class name.
     */
    override fun toString(): String {
        return "PaymentOptions(buyIntent=" + buyIntent + ", zenriRexFrequency=" + zenriRexFrequency + ")"
    }
}

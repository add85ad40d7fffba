/*
 * A payment method for a stored card, identified by a value string and a payment-method UUID. Two
 * instances are equal only when both strings match.
 */
package app.payment2

internal class SavedCardPaymentMethod(
    value: String, paymentMethodUuid: String
) : PaymentMethod {
    val paymentMethodUuid: String
    val value: String

    init {
        this.value = value
        this.paymentMethodUuid = paymentMethodUuid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SavedCardPaymentMethod) {
            return false
        }
        val card: SavedCardPaymentMethod = other
        if (this.value != card.value) {
            return false
        }
        return if (this.paymentMethodUuid != card.paymentMethodUuid) {
            false
        } else true
    }

    /**
     * The result is value's hash times 31 plus the UUID's hash. Both non-null strings always
     * contribute.
     */
    override fun hashCode(): Int {
        return this.paymentMethodUuid.hashCode() + value.hashCode() * 31
    }

    /**
     * The printed prefix is SavedCard, not the class name.
     */
    override fun toString(): String {
        return "SavedCard(value=" + value + ", paymentMethodUuid=" + paymentMethodUuid + ")"
    }
}

/*
 * A UI event for a tapped payment option. PaymentOptionsViewModel logs a tap for it and starts
 * checkout-session creation, and equality and hash depend only on the option.
 */
package app.payment2

internal class OptionClickEvent constructor(
    val option: PaymentOptionItem
) :
    PaymentUiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OptionClickEvent) {
            return false
        }
        return if (option != (other as OptionClickEvent).option) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return option.hashCode()
    }

    override fun toString(): String {
        return "OptionClickEvent(option=" + option + ")"
    }
}

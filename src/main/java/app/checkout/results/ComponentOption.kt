/*
 * Bundles the settings handed to a payment component. Only callback comes from the constructor,
 * and every other property has a fixed initializer. Any two instances therefore differ only in
 * callback, and equality comes down to ComponentCallback.equals. equals, hashCode and toString
 * still cover all nine properties in declaration order, so a property added later must be added to
 * all three.
 */
package app.checkout.results

import com.garvatro.components.interfaces.component.PaymentButtonAction

/**
 * A null callback stays null and is not replaced by ComponentCallback.EMPTY. So ComponentOption()
 * and ComponentOption(ComponentCallback.EMPTY) compare unequal, because null != EMPTY.
 */
class ComponentOption(
    callback: ComponentCallback? = null
) {

    /**
     * Declared nullable but always initialized to true, so it never contributes the null branch to
     * equals or hashCode.
     */
    val showPayButton: Boolean? = true
    val callback: ComponentCallback? = callback
    val paymentButtonAction: PaymentButtonAction = PaymentButtonAction.PAYMENT
    val googlePayConfiguration: Any? = null
    val addressConfiguration: Any? = null
    val rememberMeConfiguration: RememberMeConfiguration? = null
    val cardConfiguration: Any? = null
    /**
     * Non-null and empty by default, so equals and hashCode use it without a null check, and an
     * empty map hashes to 0.
     */
    val paymentMethodConfiguration: Map<String, Any?> = emptyMap()
    val storedCardConfiguration: StoredCardConfiguration? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentOption) return false

        if (showPayButton != other.showPayButton) return false
        if (callback != other.callback) return false
        if (paymentButtonAction != other.paymentButtonAction) return false
        if (googlePayConfiguration != other.googlePayConfiguration) return false
        if (addressConfiguration != other.addressConfiguration) return false
        if (rememberMeConfiguration != other.rememberMeConfiguration) return false
        if (cardConfiguration != other.cardConfiguration) return false
        if (paymentMethodConfiguration != other.paymentMethodConfiguration) return false
        if (storedCardConfiguration != other.storedCardConfiguration) return false
        return true
    }

    override fun hashCode(): Int {
        // showPayButton is true, which hashes to 1231 as a Boolean. Null configuration properties
        // add 0, while paymentButtonAction and paymentMethodConfiguration are hashed directly
        // because they cannot be null.
        var result = showPayButton?.hashCode() ?: 0
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + paymentButtonAction.hashCode()
        result = 31 * result + (googlePayConfiguration?.hashCode() ?: 0)
        result = 31 * result + (addressConfiguration?.hashCode() ?: 0)
        result = 31 * result + (rememberMeConfiguration?.hashCode() ?: 0)
        result = 31 * result + (cardConfiguration?.hashCode() ?: 0)
        result = 31 * result + paymentMethodConfiguration.hashCode()
        result = 31 * result + (storedCardConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComponentOption(showPayButton=$showPayButton, callback=$callback, paymentButtonAction=$paymentButtonAction, googlePayConfiguration=$googlePayConfiguration, addressConfiguration=$addressConfiguration, rememberMeConfiguration=$rememberMeConfiguration, cardConfiguration=$cardConfiguration, paymentMethodConfiguration=$paymentMethodConfiguration, storedCardConfiguration=$storedCardConfiguration)"
    }

}

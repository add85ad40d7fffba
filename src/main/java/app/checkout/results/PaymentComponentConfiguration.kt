/*
 * Bundles what a checkout component reads behind CheckoutComponentConfiguration: context,
 * environment, locale, translations, design tokens, a payment session, and two untyped maps of
 * component options and flow coordinators. The secondary constructor takes the same values in
 * another order. It stores designTokens as appearance and casts translations to string keys and
 * values. Equality, hashing and the text form are written by hand over these stored properties.
 */
package app.checkout.results

import android.content.Context
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.component.CheckoutComponentConfiguration
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.model.PaymentSessionResponse
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens

class PaymentComponentConfiguration(
    override val context: Context,
    override val environment: Environment,
    override val locale: Locale?,
    override val translations: Map<String, String>?,
    override val appearance: DesignTokens,
    val paymentSession: PaymentSessionResponse,
    val componentOptions: Map<*, *>,
    val flowCoordinators: Map<*, *>
) : CheckoutComponentConfiguration {

    /**
     * The merchant's call form (app.payment3.ComponentsSetup): named as the SDK documents them,
     * the appearance as designTokens. The key is not kept: [publicKey] is the fixed key above.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(
        context: Context,
        publicKey: String,
        environment: Environment,
        locale: Locale?,
        translations: Map<*, *>?,
        flowCoordinators: Map<*, *>,
        paymentSession: PaymentSessionResponse,
        componentOptions: Map<*, *>,
        designTokens: DesignTokens,
    ) : this(context, environment, locale, translations as Map<String, String>?, designTokens, paymentSession, componentOptions, flowCoordinators)
    /**
     * Returns one fixed string for every instance, whatever the constructor received.
     */
    override val publicKey: String
        get() = "pk_sbox_placeholder"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentComponentConfiguration) return false
        // publicKey is left out of the comparison, and since it is the same constant everywhere,
        // it cannot make two instances unequal. The maps compare by content.
        return context == other.context &&
            environment == other.environment &&
            locale == other.locale &&
            translations == other.translations &&
            appearance == other.appearance &&
            paymentSession == other.paymentSession &&
            componentOptions == other.componentOptions &&
            flowCoordinators == other.flowCoordinators
    }

    override fun hashCode(): Int {
        // Starts from context and publicKey, then adds each later field and multiplies the total
        // by 31; a null locale or translations adds 0. Every hashed field except the constant key
        // is compared in equals, so equal instances hash alike.
        var result = (context.hashCode() * 31 + publicKey.hashCode()) * 31
        result = (environment.hashCode() + result) * 31
        result = (result + (locale?.hashCode() ?: 0)) * 31
        result = (result + (translations?.hashCode() ?: 0)) * 31
        result = (appearance.hashCode() + result) * 31
        result = (paymentSession.hashCode() + result) * 31
        result = (componentOptions.hashCode() + result) * 31
        // The component callback is never set and adds nothing
        return (flowCoordinators.hashCode() + result) * 31
    }

    /**
     * Builds the text form by concatenation, under the prefix Payment and ending with a literal
     * null componentCallback.
     */
    override fun toString(): String =
        "Payment(context=" + context + ", publicKey=" + publicKey + ", environment=" + environment +
            ", locale=" + locale + ", translations=" + translations + ", appearance=" + appearance +
            ", paymentSession=" + paymentSession + ", componentOptions=" + componentOptions +
            ", flowCoordinators=" + flowCoordinators + ", componentCallback=null)"
}

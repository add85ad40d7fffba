// Stand-in for the payment components SDK's entry point, which no registry here serves (the SDK's
// core is not in the tree): only what the card payment screen (app.payment3.ComponentsSetup) calls,
// the constructor and create(). Without the SDK no payment method component can be built, so every
// create of a component but a new card's (CardPaymentComponent) or a stored card's (StoredCardPaymentComponent)
// fails with the SDK's own "component not supported" integration error,
// which the screen's error routing (CheckoutHelper.handleCheckoutError) handles.
package com.garvatro.components.core

import app.checkout.results.ComponentOption
import app.checkout.results.PaymentComponentConfiguration
import com.garvatro.components.interfaces.api.CheckoutComponents
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.api.StandaloneComponent
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.error.CheckoutErrorCode
import com.garvatro.components.interfaces.error.CheckoutErrorDetails
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.StandaloneComponentName

/** Builds the [CheckoutComponents] of one payment session from [configuration]. */
class CheckoutComponentsFactory(private val configuration: PaymentComponentConfiguration) {

    fun create(): CheckoutComponents = SessionComponents(configuration)

    private class SessionComponents(private val configuration: PaymentComponentConfiguration) : CheckoutComponents {

        /**
         * A new card is paid through [CardPaymentComponent], a stored card through [StoredCardPaymentComponent]
         * (a card of the session: without options of its own it takes the card's); the SDK's other methods are
         * not stood in.
         */
        override fun create(componentName: PaymentMethodName, specificOptions: ComponentOption?): PaymentMethodComponent {
            val options = configuration.componentOptions
            val callback = specificOptions?.callback ?: ((options[componentName] ?: options[PaymentMethodName.card]) as ComponentOption?)?.callback
            return when (componentName) {
                PaymentMethodName.card -> CardPaymentComponent(configuration, callback)
                PaymentMethodName.storedCard -> StoredCardPaymentComponent(configuration, callback)
                else -> throw notSupported(ComponentName.Flow, componentName.value)
            }
        }

        override fun create(componentName: ComponentName.Flow, specificOptions: ComponentOption?): PaymentMethodComponent =
            throw notSupported(componentName, componentName.value)

        override fun create(componentName: StandaloneComponentName): StandaloneComponent =
            throw notSupported(componentName as ComponentName, componentName.toString())

        /** No component was shown, so there is no pending payment a result could belong to. */
        override fun handleActivityResult(resultCode: Int, paymentData: String) = Unit

        /** The configuration's locale, English when it sets none. */
        override fun getComponentLocale(): Locale = configuration.locale ?: Locale.En

        private fun notSupported(name: ComponentName, method: String) = CheckoutError.Integration(
            message = "Component $method is not supported",
            errorCode = CheckoutErrorCode.COMPONENT_NOT_SUPPORTED,
            details = CheckoutErrorDetails.Integration(
                mobileSessionId = null,
                paymentSessionId = configuration.paymentSession.id,
                componentName = name,
            ),
        )
    }
}

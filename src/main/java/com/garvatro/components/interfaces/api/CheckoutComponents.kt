package com.garvatro.components.interfaces.api

import app.checkout.results.ComponentOption
import com.garvatro.components.interfaces.error.CheckoutError
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName

/**
 * Factory responsible for creating various payment method components.
 */
public interface CheckoutComponents : StandaloneComponentFactory {

    /**
     * Creates payment method components based on [PaymentMethodName].
     */
    public fun create(componentName: PaymentMethodName, specificOptions: ComponentOption? = null): PaymentMethodComponent

    /**
     * Creates payment method components based on [ComponentName.Flow].
     */
    @Throws(CheckoutError.Integration::class)
    public fun create(componentName: ComponentName.Flow, specificOptions: ComponentOption? = null): PaymentMethodComponent

    /**
     * Handles activity results for components.
     */
    public fun handleActivityResult(resultCode: Int, paymentData: String)

    /**
     * Retrieves the current locale used by the component factory.
     */
    public fun getComponentLocale(): Locale
}

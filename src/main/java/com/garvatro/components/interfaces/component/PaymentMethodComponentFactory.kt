package com.garvatro.components.interfaces.component

import app.checkout.results.PaymentMethodConfig
import com.garvatro.components.interfaces.api.PaymentMethodComponent

/**
 * Factory responsible for creating the payment method component which will handle the payment creation/tokenization
 */
internal interface PaymentMethodComponentFactory<T : PaymentMethodComponent> {
    /**
     * Creates the [T] component
     */
    fun create(config: PaymentMethodConfig): T
}

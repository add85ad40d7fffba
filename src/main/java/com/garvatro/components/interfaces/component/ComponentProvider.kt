package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.api.PaymentMethodComponent

/**
 * Pairs a payment method component factory with a component name string.
 */
internal interface ComponentProvider {
    fun getFactory(): PaymentMethodComponentFactory<out PaymentMethodComponent>
    fun getComponentName(): String
}

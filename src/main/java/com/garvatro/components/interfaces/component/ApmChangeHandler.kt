package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.api.PaymentMethodComponent

/**
 * Interface for handling ( Alternative Payment Methods ) changes.
 * Implement this interface to handle user interactions when APM selection changes.
 */
public fun interface ApmChangeHandler {
    /**
     * Called when an ( Alternative Payment Method ) is selected/changed.
     * @param component A [PaymentMethodComponent] instance representing the APM
     */
    public fun onChange(component: PaymentMethodComponent)
}

package com.garvatro.components.interfaces.api

import com.garvatro.components.interfaces.model.UpdateDetails

/**
 * Provides a generic interface for a payment method component.
 */
public interface PaymentMethodComponent : AvailabilityAware, Validatable, Tokenizable<Unit> {

    /**
     * Updates the component's data.
     */
    public fun update(updateDetails: UpdateDetails)

    /**
     * Indicates whether the confirm button should be rendered.
     */
    public fun isPayButtonRequired(): Boolean =  true

    /**
     * Submits the payment method.
     */
    public suspend fun submit()
}

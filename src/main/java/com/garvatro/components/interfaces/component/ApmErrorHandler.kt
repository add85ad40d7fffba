package com.garvatro.components.interfaces.component

import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutError

/**
 * Interface for handling ( Alternative Payment Methods ) submission errors.
 * Implement this interface to handle cases when ( Alternative Payment Methods ) cannot be processed.
 */
public fun interface ApmErrorHandler {
    /**
     * Called when an error occurs during ( Alternative Payment Method ) processing.
     * @param component The [PaymentMethodComponent] that encountered the error
     * @param error The [CheckoutError] containing detailed error information
     */
    public fun onError(component: PaymentMethodComponent, error: CheckoutError)

    /**
     * Private and empty, so callers can reach nothing here. onError stays the single abstract
     * member, which a fun interface requires.
     */
    private companion object
}

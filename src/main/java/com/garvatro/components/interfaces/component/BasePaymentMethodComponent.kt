/*
 * Abstract base for payment method components that keeps the ComponentCallback passed at
 * construction as a public property.
 */
package com.garvatro.components.interfaces.component

import androidx.annotation.Keep
import app.checkout.results.ComponentCallback
import com.garvatro.components.interfaces.api.PaymentMethodComponent

@Keep
abstract class BasePaymentMethodComponent(
    val componentCallback: ComponentCallback,
) : PaymentMethodComponent

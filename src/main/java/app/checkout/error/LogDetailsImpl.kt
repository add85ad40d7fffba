/*
 * Carries mobile and payment session ids plus component type as LogDetails.
 */
package app.checkout.error

import com.garvatro.components.interfaces.model.ComponentName

data class LogDetailsImpl(
    val mobileSessionId: String,
    val paymentSessionId: String,
    val type: ComponentName,
) : LogDetails

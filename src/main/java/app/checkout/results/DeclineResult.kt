/*
 * The decline case of ApmPaymentContextResult, holding a required decline message and an optional
 * reason that may be null.
 */
package app.checkout.results

import com.garvatro.components.interfaces.component.ApmPaymentContextResult

data class DeclineResult(val declineMessage: String, val declineReason: String?) : ApmPaymentContextResult {
    override fun toString(): String = "Failure(declineMessage=$declineMessage, declineReason=$declineReason)"
}

/*
 * The success case of ApmPaymentContextResult: a context id plus a client token that may be null.
 */
package app.checkout.results

import com.garvatro.components.interfaces.component.ApmPaymentContextResult

data class ContextSuccessResult(val contextId: String, val clientToken: String?) : ApmPaymentContextResult {
    override fun toString(): String = "Success(contextId=$contextId, clientToken=$clientToken)"
}

package app.flow2

import app.payment.ui.FlowComponentViewModel

/**
 * Submits with remember-me through the card component of [AsyncEvent] or [FlowComponentViewModel].
 */
internal class RememberMeSubmitCoroutine(
    private val owner: Any,
    private val caseId: Int,
) {
    suspend operator fun invoke(token: String, isChecked: Boolean, callback: () -> Unit) {
        // Any caseId other than 0 expects a FlowComponentViewModel as the owner.
        when (caseId) {
            0 -> (owner as AsyncEvent).cardComponent.submitWithRememberMe(token, isChecked, callback)
            // Nothing is submitted when no card component is available.
            else -> {
                // On this early return the callback is never invoked.
                val cardComponent = (owner as FlowComponentViewModel).getCardComponent() ?: return
                cardComponent.submitWithRememberMe(token, isChecked, callback)
            }
        }
    }
}

/*
 * Emits PrivacyPolicyAccepted to the view model when mode is 0, and TermsOfUseAccepted for every
 * other mode.
 */
package app.consents

class ConsentsEventDispatcher(
    private val provider: ConsentsViewModel,
    private val mode: Int
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        when (mode) {
            0 -> provider.emitUiEvent(PrivacyPolicyAccepted)
            else -> provider.emitUiEvent(TermsOfUseAccepted)
        }
    }
}

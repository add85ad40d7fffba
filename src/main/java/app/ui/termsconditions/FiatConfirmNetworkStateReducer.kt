/*
 * Applies one TermsEvent to the sheet state, with kind choosing the branch. Kind 0 rebuilds the
 * state from the URL with every flag false, and kinds 1 to 3 copy a single flag. The kind must
 * match the event type, or the cast throws.
 */
package app.ui.termsconditions

class FiatConfirmNetworkStateReducer(
    private val event: TermsEvent,
    private val kind: Int
) : (FiatConfirmNetworkState) -> FiatConfirmNetworkState {

    override fun invoke(state: FiatConfirmNetworkState): FiatConfirmNetworkState = when (kind) {
        0 -> {
            val e = event as InitializeWithTcUrl
            FiatConfirmNetworkState(e.tcUrl, false, false, false)
        }
        1 -> state.copy(confirmationChecked = (event as ConfirmationChangedEvent).checked)
        2 -> state.copy(dontShowChecked = (event as DontShowChangeEvent).checked)
        else -> state.copy(tcChecked = (event as TcChangedEvent).checked)
    }
}

/*
 * Maps an action code to a click handler for the hunt screen's buttons.
 */
package app.mediasession

import dialogs.showDialog

class ActionCallback(private val fragment: MelriZoFragment, private val action: Int) : () -> Unit {

    override fun invoke() {
        // Code 0 sends BackAction to the fragment; any other code opens the onboarding dialog.
        when (action) {
            0 -> fragment.sendEvent(BackAction)
            else -> TioOnboardingDialogFragment().showDialog(fragment.childFragmentManager)
        }
    }

}

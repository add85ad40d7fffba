/*
 * Click handler for the onboarding screen: kind 0 navigates to TioOnboardingDestination, and any
 * other kind opens TioOnboardingDialogFragment on the fragment's child fragment manager.
 */
package app.mediasession

import dialogs.showDialog
import app.common.navigate

class OnboardingAction(val fragment: TioOnboardingFragment, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                fragment.navigate(TioOnboardingDestination(), null, 14)
            }
            else -> {
                val handleTioInfoDialogFragment = TioOnboardingDialogFragment()
                handleTioInfoDialogFragment.showDialog(fragment.childFragmentManager)
            }
        }
    }
}

package checkout.policy

import android.content.Context
import app.support.request.SupportRequests
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.ui.forgot.SupportHelper
import app.ui.forgot.SupportScenario

/** The policy and support screens as the settings forgot-password flow (ForgotPasswordFragment) opens them. */
object OrderPolicyScreens {
    /** Opens the support request form. */
    fun openSupportRequest(context: Context) = SupportRequests.openSupportRequest(context)

    /**
     * Shows the forgot-password support sheet over the flow (the settings flow's name for
     * SupportHelper.showSupportDialog): [onClose] leaves the flow, [onReturn] goes back under it.
     */
    fun showSetPassword(
        fragmentManager: FragmentManager,
        owner: LifecycleOwner,
        scenario: SupportScenario,
        onClose: () -> Any?,
        onReturn: () -> Unit,
    ) = SupportHelper.showSupportDialog(fragmentManager, owner, scenario, onClose, onReturn)
}

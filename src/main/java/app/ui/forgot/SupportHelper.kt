package app.ui.forgot

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.support.request.SupportRequests

/** The forgot-password flows' support: the support sheet and the support request form. */
object SupportHelper {

    /**
     * Shows the forgot-password support sheet for [scenario] over the flow in [owner]. Once the
     * sheet is dismissed, [onReturn] takes the user back to the screen under it; when the sheet
     * can't be shown any more (the host's state is already saved), [onClose] leaves the flow.
     */
    fun showSupportDialog(
        fragmentManager: FragmentManager,
        owner: LifecycleOwner,
        scenario: SupportScenario,
        onClose: () -> Any?,
        onReturn: () -> Unit,
    ) {
        if (fragmentManager.isStateSaved) {
            onClose()
            return
        }
        fragmentManager.setFragmentResultListener(DISMISSED, owner) { _, result ->
            fragmentManager.clearFragmentResultListener(DISMISSED)
            if (result.getSerializable("dismiss_navigation") == DismissNavigation.RETURN) onReturn()
        }
        val sheet = ForgotPasswordSupportBottomSheet()
        sheet.arguments = bundleOf(
            "scenario" to scenario,
            "dismiss_navigation" to DismissNavigation.RETURN,
        )
        sheet.show(fragmentManager, ForgotPasswordSupportBottomSheet::class.java.simpleName)
    }

    /** Opens the support request form. */
    fun openSupport(context: Context) = SupportRequests.openSupportRequest(context)

    /** The sheet's dismissal result (ForgotPasswordSupportBottomSheet.onDismiss). */
    private const val DISMISSED = "forgot_password_support_dismissed"
}

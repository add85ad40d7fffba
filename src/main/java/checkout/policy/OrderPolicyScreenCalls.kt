package checkout.policy

import android.content.Context
import app.support.request.SupportRequests

/** The policy and support screens as the settings forgot-password flow (ForgotPasswordFragment) opens them. */
object OrderPolicyScreens {
    /** Opens the support request form. */
    fun openSupportRequest(context: Context) = SupportRequests.openSupportRequest(context)
}

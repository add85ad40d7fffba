/*
 * Runs one of two actions for ForgotPasswordSupportBottomSheet: mode 0 dismisses it, and any other
 * mode opens a support request using the sheet's context.
 */
package app.ui.forgot

import android.content.Context
import app.support.request.SupportRequests

class SupportSheetCallbacks(@JvmField val sheet: ForgotPasswordSupportBottomSheet, @JvmField val mode: Int) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                sheet.dismiss()
            }
            else -> {
                val context: Context = sheet.requireContext()
                SupportRequests.openSupportRequest(context)
            }
        }
    }
}

/*
 * Non-cancelable bottom sheet rendering DashboardComponents.VerifiedBottomSheet with the user's
 * first name; one callback only dismisses, the other sends VerifiedAction to a
 * DashboardEventListener and then dismisses.
 */
package app.kyc2

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.mediasession.lambda.BottomSheetShowListener
import app.sheet2.ComposeSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

class VerifiedBottomSheet2 : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        val userFirstName = arguments?.getString("arg_first_name").orEmpty()

        DashboardComponents.VerifiedBottomSheet(
            userFirstName,
            { dismiss() },
            {
                // The parent fragment is preferred; failing that, the activity is cast, which
                // throws if it is not a listener.
                val listener = parentFragment as? DashboardEventListener
                    ?: (requireActivity() as DashboardEventListener)
                listener.sendEvent(VerifiedAction)
                dismiss()
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps can't close the sheet, so only the two callbacks dismiss
        // it.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            this as BottomSheetDialog
            setOnShowListener(BottomSheetShowListener(5, this, this@VerifiedBottomSheet2))
        }
    }
}

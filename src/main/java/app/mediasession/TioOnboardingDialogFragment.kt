/*
 * Bottom sheet dialog fragment whose content is TioInfoSheetContent, with a callback that
 * dismisses the sheet.
 */
package app.mediasession

import android.app.Dialog
import android.os.Bundle
import androidx.compose.runtime.Composable
import app.sheet2.ComposeSheetFragment
import app.mediasession.lambda.BottomSheetShowListener
import app.tioinfo.TioInfoSheetContent
import com.google.android.material.bottomsheet.BottomSheetDialog

class TioOnboardingDialogFragment : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        TioInfoSheetContent({
            dismiss()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener receives kind 0, the dialog and this fragment; the cast above throws unless
        // the superclass builds a BottomSheetDialog.
        dialog.setOnShowListener(BottomSheetShowListener(0, dialog, this))
        return dialog
    }
}

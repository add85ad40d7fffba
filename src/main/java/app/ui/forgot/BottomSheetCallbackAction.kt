package app.ui.forgot

import android.os.Bundle

/**
 * The identity verification sheet's two actions: kind 0 starts the verification (the sheet's
 * opener hears "identity_verification_result", and the dismissal that follows posts nothing),
 * any other kind only closes the sheet (its dismissal posts "identity_verification_dismissed").
 */
class BottomSheetCallbackAction(
    @JvmField val sheet: IdentityVerificationBottomSheet,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) {
            sheet.dismissHandled = true
            sheet.parentFragmentManager.setFragmentResult("identity_verification_result", Bundle(0))
        }
        sheet.dismiss()
    }
}

/*
 * Routes a click by kind: kind 0 marks the sheet's action as pending, notifies the parent and
 * dismisses the sheet, and any other kind only dismisses it.
 */
package app.fiat

import android.view.View

class BottomSheetClickListener(
    private val bottomSheet: FiatWithdrawAddNewBankAccountBottomSheet,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 ->
                with(bottomSheet) {
                    // The parent fragment must implement OnActionListener, or the cast below
                    // throws ClassCastException.
                    isActionPending = true
                    (parentFragment as FiatWithdrawAddNewBankAccountBottomSheet.OnActionListener).sendEvent(
                        FiatWithdrawBecomeTrusted,
                    )
                    this.dismiss()
                }
            else -> bottomSheet.dismiss()
        }
    }
}

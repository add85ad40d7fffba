/*
 * Routes clicks on the withdraw screen by the constructor's type. Type 0 sends the description
 * event, type 1 confirms the withdrawal, type 2 shows an info sheet, and any other type opens the
 * bank account selection.
 */
package app.binding

import app.ui.info.InfoBottomSheet
import android.view.View
import androidx.core.os.bundleOf
import app.support.showBottomSheet

/**
 * Click listener for the views of the [FiatWithdrawFragment].
 */
class ViewClickListener(
    private val fragment: FiatWithdrawFragment,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.sendEvent(DescriptionClickEvent)
            1 -> fragment.sendEvent(ConfirmWithdrawEvent)
            2 -> {
                val title = fragment.getString(2131888383)
                val description = fragment.getString(2131888382)
                val infoSheet = InfoBottomSheet()
                // A new sheet is built on each click. Its title and description go in as arguments
                // under these keys, and the sheet is shown through the child fragment manager.
                infoSheet.arguments = bundleOf(
                    "title_string" to title,
                    "desc_string" to description,
                )
                showBottomSheet(infoSheet, fragment.childFragmentManager)
            }

            else -> fragment.sendEvent(BankAccountClickEvent)
        }
    }
}

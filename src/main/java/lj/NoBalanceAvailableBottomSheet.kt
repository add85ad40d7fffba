/*
 * Shows a no-balance dialog in a Compose bottom sheet, built from a currency name and a deposit
 * flag read from its arguments. A buy or deposit click is passed to the parent fragment if that
 * fragment is a DepositDialogListener, or otherwise to the hosting activity, and then the sheet
 * dismisses itself.
 */
package lj

import lj.DepositDialogListener as OnActionListener
import app.ui.screens2.showNoBalanceDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.sheet2.ComposeSheetFragment

class NoBalanceAvailableBottomSheet : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        // requireArguments throws if no arguments were set, and a missing currency_name key gives
        // null.
        val currencyName = remember { requireArguments().getString("currency_name") }
        // A missing deposit_visible key reads as false.
        val depositVisible = remember { requireArguments().getBoolean("deposit_visible") }

        // The listener is looked up on each click, and if neither the parent fragment nor the
        // activity implements it, the activity cast throws.
        showNoBalanceDialog(
            null,
            currencyName = currencyName,
            isDepositVisible = depositVisible,
            onBuyCryptoClick = {
                // Tell parent via callback
                val callback = parentFragment as? OnActionListener
                    ?: requireActivity() as OnActionListener
                callback.onBuyCryptoClicked()
                dismiss() // Close the bottom sheet after clicking
            },
            onDepositClick = {
                // Tell parent via callback
                val callback = parentFragment as? OnActionListener
                    ?: requireActivity() as OnActionListener
                callback.onDepositClicked()
                dismiss() // Close the bottom sheet after clicking
            },
            onDismissRequest = {
                dismiss() // Close the bottom sheet
            }
        )
    }
}

/*
 * Hosts MarketOrderBottomSheet in a sheet fragment, which dismisses itself when the sheet calls
 * onClose.
 */
package ui

import androidx.compose.runtime.Composable
import app.sheet2.ComposeSheetFragment

class MarketOrderBottomSheetContent : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        MarketOrderBottomSheet(onClose = { dismiss() })
    }
}

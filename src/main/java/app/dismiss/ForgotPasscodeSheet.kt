/*
 * Shows the forgot-passcode sheet content. Close only dismisses the sheet; reset first dismisses
 * the Dismissable parent fragment or activity.
 */
package app.dismiss

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.sheet2.ComposeSheetFragment
import app.support2.PasscodeScreens.showForgotPasscodeSheet

internal class ForgotPasscodeSheet : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        // remember keyed on the fragment keeps the same action objects across recompositions.
        showForgotPasscodeSheet(
            onClose = remember(this) { SheetDismissAction(this, 0) },
            onReset = remember(this) { SheetDismissAction(this, 1) }
        )
    }
}

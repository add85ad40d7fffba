/*
 * Shows ConfirmContent inside a bottom-sheet fragment, reading the Config and a request code from
 * its arguments. Both checkbox states live in remembered Compose state. On continue, the sheet
 * dismisses itself and reports the request code, the wallet and the dont-show choice to a listener
 * resolved when it is attached.
 */
package network.confirm

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.sheet2.ComposeSheetFragment

class NetworkConfirmBottomSheet : ComposeSheetFragment() {

    internal lateinit var listener: OnActionListener

    @Composable
    override fun renderContent() {
        // requireArguments throws if no arguments were set. A missing "config" entry makes the
        // cast fail.
        val config = requireArguments().getSerializable("config") as Config
        val requestCode = requireArguments().getInt("request_code")
        val confirmationChecked = remember { mutableStateOf(false) }
        val dontShowChecked = remember { mutableStateOf(false) }

        ConfirmContent(
            config = config,
            dontShowChecked = dontShowChecked.value,
            confirmationChecked = confirmationChecked.value,
            onCloseClick = {
                dismiss()
            },
            onDontShowCheckedChange = { dontShowChecked.value = it },
            onConfirmationCheckedChange = { confirmationChecked.value = it },
            onContinueClick = {
                dismiss()
                listener.onWalletSelected(
                    requestCode = requestCode,
                    walletData = config.walletData,
                    dontShowAgain = dontShowChecked.value,
                )
            }
        )
    }

    /**
     * Runs before the content is created, so listener is set before any click can use it. If
     * neither parent implements OnActionListener, the cast throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence; the hosting activity is the fallback.
        listener = parentFragment as? OnActionListener ?: requireActivity() as OnActionListener
    }
}

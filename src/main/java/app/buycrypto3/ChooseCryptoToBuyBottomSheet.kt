/*
 * Shows the buy-asset chooser as a Compose dialog. The view model's state is rendered, and UI
 * actions go back to it as events. Its effects either close the sheet or hand the chosen crypto
 * currency to the selection listener, which is the parent fragment or else the host activity.
 */
package app.buycrypto3

import app.buycrypto3.CryptoSelectionListener as OnActionListener
import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.sheet2.ComposeDialogFragment
import app.support.renderChooseCryptoContent
import effects.UiEvent

class ChooseCryptoToBuyBottomSheet : ComposeDialogFragment<ChooseCryptoToBuyState, WalletEffect>() {

    private val viewModelHolder by viewModels<ChooseCryptoToBuyViewModel> { viewModelFactory }

    /**
     * Set on a selection so that the later onDismiss does not also report a cancel.
     */
    private var actionTaken = false

    @Composable
    override fun renderContent() {
        val currentState = viewModelHolder.stateFlow.collectAsState().value as ChooseCryptoToBuyState
        renderChooseCryptoContent(currentState, null) { viewModelHolder.dispatchEvent(it) }
    }

    override fun getViewModel(): ChooseCryptoToBuyViewModel = viewModelHolder

    override fun handleEffect(effect: UiEvent) {
        when (val walletEffect = effect as WalletEffect) {
            is BackEvent3 -> dismiss()
            is ReturnEvent -> {
                actionTaken = true
                //Find the fragment or activity that implements this interface
                val frag = (parentFragment as? OnActionListener) ?: (requireActivity() as OnActionListener)
                frag.onCryptoSelected(walletEffect.currency)
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Check if the device is rotating
        val isRotating = activity?.isChangingConfigurations == true

        // A dismissal is reported as a cancel only when nothing was selected and no configuration
        // change is under way.
        if (!actionTaken && !isRotating) {
            (parentFragment as? OnActionListener)?.onDismiss()
                ?: (requireActivity() as OnActionListener).onDismiss()
        }

        super.onDismiss(dialog)
    }

}

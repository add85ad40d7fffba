/*
 * Bottom dialog that lets the user pick one IBAN for a fiat withdrawal. In onAttach it resolves a
 * listener, reads two required arguments and dispatches IbanSelectedEvent so the view model loads
 * the rows. renderContent draws IbanPickerSheet from the view model's state. A pick sends
 * SelectBankAccountEvent to the withdraw fragment and sets dismissHandled before dismissing. Any
 * other dismiss sends DismissDialogEvent instead.
 */
package app.withdraw.ibanpicker

import android.content.Context
import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.binding.DismissDialogEvent
import app.binding.FiatWithdrawFragment
import app.sheet2.ComposeDialogFragment
import app.support.IbanPickerSheet
import app.binding.SelectBankAccountEvent
import app.viewmodel5.BaseViewModel
import effects.UiEvent
import app.wallet.overview.ViewModelFactory

class IbanPickerDialog : ComposeDialogFragment<IbanPickerState, Nothing>() {

    private val viewModel: IbanPickerViewModel by viewModels(factoryProducer = { ViewModelFactory() })

    private lateinit var listener: OnActionListener

    /**
     * Stays false until a pick; while it is false, onDismiss tells the withdraw form that the
     * dialog closed without a choice.
     */
    private var dismissHandled = false

    @Composable
    override fun renderContent() {
        val state = viewModel.stateFlow.collectAsState().value

        IbanPickerSheet(
            state = state as IbanPickerState,
            onCloseClick = ::dismiss,
            onIbanPicked = { picked ->
                // The pick goes to the withdraw form; the dismiss that follows is then no close of the drawer.
                dismissHandled = true
                (listener as FiatWithdrawFragment).sendEvent(SelectBankAccountEvent(picked.uuid))
                dismiss()
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried first, then the activity; if the activity does not
        // implement OnActionListener, the cast throws.
        this.listener = (parentFragment as? OnActionListener) ?: (requireActivity() as OnActionListener)

        // Both arguments are required; requireNotNull throws IllegalArgumentException when either
        // is missing.
        val fiatWalletUuid = requireNotNull(arguments?.getString("fiat_wallet_uuid"))
        val chosenIbanUuid = requireNotNull(arguments?.getString("iban_uuid"))

        // Starts loading, and the row whose uuid equals iban_uuid is marked selected.
        dispatchEvent(IbanSelectedEvent(fiatWalletUuid, chosenIbanUuid))
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissHandled) {
            (listener as FiatWithdrawFragment).sendEvent(DismissDialogEvent)
        }
        super.onDismiss(dialog)
    }

    interface OnActionListener

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    // This dialog has no effects to handle.
    override fun handleEffect(effect: UiEvent) {

    }
}

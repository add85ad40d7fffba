/*
 * Hosts the IBAN info sheet as a dialog fragment. renderContent collects the view model's state
 * flow and passes it to showInfoSheet, sending UI events back through dispatchEvent. onStart asks
 * the view model to load the stored preference and sets the Material sheet to open fully at
 * content height. A DismissEffect closes the sheet.
 */
package app.iban.info

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.viewmodel5.BaseViewModel
import app.sheet2.ComposeDialogFragment
import androidx.fragment.app.viewModels
import app.auth.password.ViewModelFactory
import effects.UiEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior

class IbanInfoBottomSheet : ComposeDialogFragment<IbanInfoState, DismissEffect>() {

    private val viewModel: IbanInfoViewModel by viewModels { ViewModelFactory(16) }

    @Composable
    override fun renderContent() {
        val state = viewModel.stateFlow.collectAsState()
        showInfoSheet(
            state = state.value as IbanInfoState,
            onDismiss = { dismiss() },
            onEvent = { event -> dispatchEvent(event) },
        )
    }

    override fun onStart() {
        super.onStart()
        dispatchEvent(OnStartEvent)

        // If the dialog or its design_bottom_sheet frame is missing, these layout changes are
        // skipped without error.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            behavior.skipCollapsed = true
            sheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            behavior.isFitToContents = true
        }
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun handleEffect(effect: UiEvent) = when (effect) {
        is DismissEffect -> dismiss()
        else -> Unit
    }
}

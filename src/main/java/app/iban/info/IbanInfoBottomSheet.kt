package app.iban.info

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.viewmodel5.BaseViewModel
import app.sheet2.ComposeDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class IbanInfoBottomSheet : ComposeDialogFragment<IbanInfoState, DismissEffect>() {

    private val viewModel: IbanInfoViewModel by viewModel()

    @Composable
    override fun renderContent() {
        // Recomposes whenever the view model emits a new state.
        val state = viewModel.stateFlow.collectAsState()
        showInfoSheet(
            state = state.value,
            onDismiss = { dismiss() },
            onEvent = { event -> dispatchEvent(event) },
        )
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so the stored preference is reloaded each time the sheet becomes
        // visible.
        dispatchEvent(OnStartEvent)

        // The dialog's views exist only after super.onStart(). If the sheet view is not found, the
        // default sizing stays.
        dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            // Hiding goes straight from expanded to hidden, and the sheet's height follows its
            // content.
            behavior.skipCollapsed = true
            sheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            behavior.isFitToContents = true
        }
    }

    override fun provideViewModel(): BaseViewModel {
        return viewModel
    }

    override fun handleEffect(effect: DismissEffect) = when (effect) {
        is DismissEffect -> dismiss()
    }
}

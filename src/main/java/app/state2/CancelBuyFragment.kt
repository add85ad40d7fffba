/*
 * Hosts CancelBuyScreen in a bottom-sheet dialog, feeds it the view model's state and passes its
 * events back. Navigation effects from the view model become activity starts. The close icon and
 * the second button both dismiss the dialog.
 */
package app.state2

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.sheet2.ComposeDialogFragment
import effects.UiEvent
import app.support.startActivityFor as openActivity
import app.support.startActivityNewTask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.buycrypto.cancelled.CancelledActivity

class CancelBuyFragment : ComposeDialogFragment<CancelBuyFlowState, CancelBuyEffect>() {
    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<CancelBuyViewModel> { viewModelFactory }

    override fun getViewModel(): CancelBuyViewModel = viewModel

    @Composable
    override fun renderContent() {
        CancelBuyScreen(
            state = viewModel.state.collectAsState().value,
            onDismiss = { dismiss() },
            onEvent = { viewModel.handleEvent(it) }
        )
    }

    override fun onStart() {
        super.onStart()
        // If the dialog does not exist yet, or has no Material bottom-sheet view, the sheet setup
        // is skipped.
        val dialog = dialog ?: return
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Skipping the collapsed state and sizing to content makes the sheet open fully, at the
        // height of its content.
        behavior.skipCollapsed = true
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        behavior.isFitToContents = true
    }

    override fun handleEffect(effect: UiEvent) {
        when (effect) {
            is NavigateCancelled -> {
                openActivity(CancelledActivity::class, null)
                // After the cancelled screen opens, the hosting activity is finished.
                activity?.finish()
            }
            is NavigateMain -> startActivityNewTask(MainActivity::class)
        }
    }
}

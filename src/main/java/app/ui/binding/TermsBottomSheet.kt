/*
 * Shows an agreement in a bottom-sheet dialog and reports to the host when the user accepts it.
 * onCreate reads the agreement from the arguments and sends it to TermsViewModel as a DataEvent.
 * The Compose content renders the resulting state, sends EnableButtonEvent when the text is
 * scrolled to the end and sends AgreeEvent on accept. An AgreementAccepted effect dismisses the
 * sheet and notifies the listener found in onAttach.
 */
package app.ui.binding

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.sheet2.ComposeDialogFragment
import app.support2.TermsContent
import app.viewmodel2.ViewModelStoreProvider
import app.viewmodel5.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalronex.domain.entities.data.terms.Agreement
import effects.UiEvent

class TermsBottomSheet :
    ComposeDialogFragment<TermsState, AgreementAccepted>() {
    private val viewModel: TermsViewModel by viewModels { ScreenViewModelFactory(0) }
    /**
     * Set in onAttach; reading it before then throws because it is lateinit.
     */
    private lateinit var listener: OnActionListener
    private var expandedSheetBehavior: BottomSheetBehavior<*>? = null
    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    override fun renderContent() {
        val state = viewModel.stateFlow.collectAsState()
        TermsContent(
            state = state.value,
            onBackPressed = {
                dismiss()
            },
            onScrolledToEnd = { isAtEnd: Boolean ->
                if (isAtEnd) {
                    // A false value is ignored, so once the button is enabled this code never
                    // disables it again.
                    dispatchEvent(EnableButtonEvent)
                }
            },
            onCancelled = {
                dismiss()
            },
            onAccepted = {
                dispatchEvent(
                    AgreeEvent
                )
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the parent fragment nor the activity implements the listener, this cast
        // throws.
        listener = parentFragment as? OnActionListener
            ?: requireActivity() as OnActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if no arguments were set or if this key does not hold an Agreement.
        val agreement = requireArguments().getSerializable("agreement.data") as Agreement
        dispatchEvent(
            DataEvent(agreement)
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog ?: return
        val bottomSheet = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )

        // The expanded sheet leaves a 60dp gap at the top of the screen
        val displayMetrics = resources.displayMetrics
        val screenHeight = displayMetrics.heightPixels
        val offsetDp = 60
        // For example, at density 2.0 the 60dp gap is 120px, so a 1920px screen gives an 1800px
        // sheet.
        val offsetPx = (offsetDp * displayMetrics.density).toInt()
        val sheetHeight = screenHeight - offsetPx

        bottomSheet.layoutParams.height = sheetHeight
        expandedSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // The peek height equals the full height, so even the collapsed sheet shows at full size.
        expandedSheetBehavior?.peekHeight = sheetHeight
        bottomSheet.requestLayout()
    }

    override fun handleEffect(effect: UiEvent) {
        dismiss()
        // Any effect other than AgreementAccepted makes this cast throw.
        listener.onAgreementAccepted((effect as AgreementAccepted).agreement)
    }

    /**
     * The host told of an accepted agreement: the parent fragment if it implements this, else the
     * activity.
     */
    interface OnActionListener {
        fun onAgreementAccepted(agreement: Agreement)
    }
}

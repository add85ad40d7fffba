/*
 * Hosts the order-policy sheet in a bottom-sheet dialog that draws from the view model's state and
 * passes user events back to it. Dismissal makes a round trip: the sheet sends
 * Action.DismissAction, the view model emits a DismissAction effect, and handleEffect closes the
 * dialog and forwards ConfirmEvent2 to a review fragment. On attach it resolves its listener from
 * the parent fragment or the host activity.
 */
package orderPolicy

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import buy.ConfirmEvent2
import app.buy.DepositFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import app.sheet2.ComposeDialogFragment
import app.viewmodel5.BaseViewModel
import effects.UiEvent
import checkout.policy.OrderPolicySheet

class OrderPolicyBottomSheet : ComposeDialogFragment<OrderPolicyState, DismissAction>() {

    private var bottomSheetBehavior3: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Set in onAttach: the parent fragment wins if it implements OnActionListener; otherwise the
     * activity is cast and must implement it, or attaching throws.
     */
    private lateinit var listener: OnActionListener

    private val viewModelLazy: Lazy<OrderPolicyViewModel> =
        viewModels(factoryProducer = { app.di.AppViewModelFactory })

    private val viewModel: OrderPolicyViewModel by viewModelLazy

    override fun getViewModel(): BaseViewModel = viewModel

    @Composable
    final override fun renderContent() {
        // Assumes the view model's state is an OrderPolicyState; any other BaseState makes this
        // cast throw during composition.
        val state = viewModel.stateFlow.collectAsState().value as OrderPolicyState
        // The first callback closes the sheet with no confirmation, while the third goes through
        // the view model so that handleEffect also forwards ConfirmEvent2.
        OrderPolicySheet(
            state,
            { dismiss() },
            { viewModel.onEvent(it) },
            { viewModel.onEvent(Action.DismissAction) },
            null
        )
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            if (parentFragment is OnActionListener) parentFragment as OnActionListener
            else requireActivity() as OnActionListener
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no dialog, bottomSheetBehavior3 stays null.
        dialog?.let {
            val bottomSheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheetBehavior3 = BottomSheetBehavior.from(bottomSheet)
            bottomSheet.requestLayout()
        }
    }

    final override fun handleEffect(effect: UiEvent) {
        when (effect) {
            is DismissAction -> {
                // Looks up the hosting ExchangeActivity; nothing is forwarded unless the
                // "ReviewBuyFragment" tag resolves to a DepositFragment.
                dismiss()
                // Forward the confirmation to the review fragment, if it is shown
                (activity as? ExchangeActivity)?.supportFragmentManager
                    ?.findFragmentByTag("ReviewBuyFragment")
                    .let { it as? DepositFragment }
                    ?.dispatchEvent(ConfirmEvent2)
            }
        }
    }
}

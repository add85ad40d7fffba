/*
 * Hosts the on-hold transaction screen. It reads transaction ids from its arguments, sends them to
 * the view model as a DataEvent, renders the view model's TxOnHoldState and reacts to the actions
 * the view model emits. Clicks from the rendered screen go through TransactionScreenCallback
 * instances, which read this fragment's transactionIds field and child fragment manager.
 */
package app.event

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.support.SupportScreen
import app.support.showFragment
import app.ui.navigation2.StateFragment
import app.ui.transaction.ClosingConfirmationFragment
import app.ui.binding.ScreenViewModelFactory
import app.viewmodel5.BaseViewModel
import com.jalronex.domain.entities.data.transaction.TransactionIds

class TransactionDetailFragment : StateFragment<TxOnHoldState, ScreenHandler>() {

    private val viewModel: TransactionDetailViewModel by viewModels { ScreenViewModelFactory(23) }

    override val eventViewModel: BaseViewModel
        get() = viewModel

    /**
     * Set in onViewCreated and null before then; while it is null, the counterparty click does
     * nothing.
     */
    var transactionIds: TransactionIds? = null

    override fun handleScreenAction(effect: ScreenHandler) {
        when (effect) {
            is NavigateBackAction -> requireActivity().finish()
            is ShowClosingConfirmation -> {
                val transactionIds = effect.transactionIds
                val screen = ClosingConfirmationFragment()
                // Passes the ids under the same key this fragment reads its own ids from.
                screen.arguments = bundleOf("transaction_ids" to transactionIds)
                screen.showFragment(childFragmentManager)
            }
        }
    }

    @Composable
    override fun render() {
        // The cast throws if the view model holds any other BaseState type.
        val state = viewModel.stateFlow.collectAsState().value as TxOnHoldState
        // Codes 0, 1 and 2 pick the close, left and right branches of TransactionScreenCallback;
        // remember keyed on this keeps each callback across recompositions.
        SupportScreen(
            state = state,
            onClickClose = remember(this) { TransactionScreenCallback(this, 0) },
            onClickLeft = remember(this) { TransactionScreenCallback(this, 1) },
            onClickRight = remember(this) { TransactionScreenCallback(this, 2) },
            onConfirmWithdrawal = null,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle, or a missing key that makes the cast below fail, stops the screen
        // here.
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val transactionIds = args.getSerializable("transaction_ids") as TransactionIds
        this.transactionIds = transactionIds
        // Sent on each view creation, so the transaction is requested again whenever the view is
        // rebuilt.
        sendEvent(DataEvent(transactionIds))
    }
}

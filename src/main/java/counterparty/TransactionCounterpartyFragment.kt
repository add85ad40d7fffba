/*
 * Screen where the user picks a transfer counterparty, drawn in Compose from the view model's
 * state flow. User input from the screen goes to CounterpartyViewModel as events. Marker events go
 * through handleScreenAction: a wallets effect opens CounterpartyWalletsSheet as a child, and a
 * continue effect hands the counterparty data to the listener. The listener is set in onAttach, so
 * it is ready before render or any action uses it. When the view is created, withdrawal data or
 * transaction ids found in the arguments are sent to seed the view model.
 */
package counterparty

import app.ui.binding.ScreenViewModelFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.support.AuthButtonsHelper
import app.support.DbHelpers
import app.support.WithdrawalScreens
import app.ui.navigation2.StateFragment
import com.jalronex.domain.entities.data.transaction.TransactionIds
import com.jalronex.domain.entities.data.transfer.TransferData

class TransactionCounterpartyFragment : StateFragment<TransactionCounterpartyState, TransferMarkerEvent>() {

    /**
     * viewModels scopes the view model to this fragment, so it outlives configuration changes.
     */
    override val eventViewModel by viewModels<CounterpartyViewModel> { ScreenViewModelFactory(16) }

    /**
     * Set in onAttach; because it is lateinit, using it before attach throws.
     */
    lateinit var listener: TransferCounterpartyListener

    override fun handleScreenAction(action: TransferMarkerEvent) = when (action) {
        is ShowWalletsBottomSheet -> {
            val bundle = bundleOf()
            // These prefixes match the keys the sheet reads back, so renaming either side breaks
            // the list transfer.
            DbHelpers.putSerializableList(bundle, "custodial.wallets", action.custodialWallets)
            DbHelpers.putSerializableList(bundle, "non.custodial.wallets", action.nonCustodialWallets)
            val sheet = CounterpartyWalletsSheet().apply {
                arguments = bundle
            }
            // The child fragment manager makes this fragment the sheet's parentFragment, which the
            // sheet's sendEvent relies on.
            AuthButtonsHelper.showFragment(sheet, childFragmentManager)
        }
        is ContinueEffect -> listener.onCounterpartySelected(action.counterpartyData)
        // TransferMarkerEvent is a Java interface, so the other events of the screen need a branch.
        else -> Unit
    }

    @Composable
    override fun render() {
        // collectAsState recomposes the screen each time the view model emits a new state.
        val state = eventViewModel.stateFlow.collectAsState()

        WithdrawalScreens.WithdrawalScreen(
            state = state.value,
            onActionEvent = remember(this) {
                {
                    sendEvent(it)
                }
            },
            onBackClicked = remember(this) {
                {
                    listener.onBackClicked()
                }
            },
            onOpenWalletLink = remember(this) {
                {
                    // A wallet without a link is ignored; otherwise the link opens in an external
                    // viewer through ACTION_VIEW.
                    it.link?.let { link ->
                        val intent = Intent(Intent.ACTION_VIEW, link.toUri())
                        startActivity(intent)
                    }
                }
            },
            null,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements the listener wins; otherwise the activity must
        // implement it, or the cast throws.
        listener = parentFragment as? TransferCounterpartyListener ?: requireActivity() as TransferCounterpartyListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are optional and checked with as?, so either event, both or neither may
        // be sent.
        val bundle = requireArguments()

        (bundle.getSerializable("withdrawal_data") as? TransferData)?.let { sendEvent(WithdrawalDataEvent(it)) }
        (bundle.getSerializable("transaction_ids") as? TransactionIds)?.let { sendEvent(DepositDataEvent(it)) }
    }
}

/*
 * Hosts the fiat withdrawal confirmation screen. It renders WithdrawViewModel's state with
 * ConfirmWithdrawLayout and forwards the layout's events to that view model. When the view is
 * created, it gives the view model the withdrawal parameters from its arguments, and each resume
 * sends ResumeEvent. A CreateTransaction effect goes on to the hosting activity as a
 * TransactionDataEvent.
 */
package app.withdraw

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.fiat.withdraw.TransactionDataEvent
import app.support.ConfirmWithdrawLayout
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import app.wallet.overview.ViewModelFactory
import app.analytics.ScreenInfo
import com.jalronex.application.ui.main.withdraw.fiat.FiatWithdrawActivity
import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams

class FiatWithdrawConfirmFragment :
    StateFragment<FiatWithdrawConfirmState, CreateTransaction>() {

    private val viewModel: WithdrawViewModel by viewModels { ViewModelFactory() }
    override val eventViewModel: BaseViewModel get() = viewModel
    lateinit var listener: FiatWithdrawConfirmListener


    /**
     * The listener is cast to FiatWithdrawActivity, which gets the parameters and the wallet data
     * together in one event.
     */
    override fun handleScreenAction(effect: CreateTransaction) {
        (listener as FiatWithdrawActivity).sendEvent(
            TransactionDataEvent(effect.params, effect.fiatWalletData)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the listener comes first; otherwise the activity must
        // implement it, or the cast throws.
        listener = parentFragment as? FiatWithdrawConfirmListener
            ?: requireActivity() as FiatWithdrawConfirmListener
    }

    @Composable
    override fun render() {
        ConfirmWithdrawLayout(
            state = viewModel.stateFlow.collectAsState().value,
            actionHandler = { event: Any? ->
                // Every event goes to the view model; the back event also leaves the screen.
                sendEvent(event as FiatWithdrawEvent)
                if (event is BackEvent2) onBackAndHideKeyboard()
            }
        )
    }

    override fun getScreenInfo(): ScreenInfo = ScreenInfo.FIAT_CONFIRM_WITHDRAW

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a FiatWithdrawParams under the key params; otherwise this line
        // throws.
        val params = requireArguments().getSerializable("params") as FiatWithdrawParams
        sendEvent(DataEvent(params))
    }

    override fun onResume() {
        super.onResume()
        sendEvent(ResumeEvent)
    }
}

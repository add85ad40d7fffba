/*
 * Hosts the payment-method picker. render draws PaymentMethodsContent from the view model's
 * current state and passes each UI event to the view model through dispatchEvent.
 * handleScreenAction turns picker entries into navigation: CloseEffect finishes the host activity,
 * and PaymentClickedEffect opens ExchangeActivity with the effect's data.
 */
package app.ui.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.support.PaymentMethodsContent
import app.support.startActivityFor
import app.ui.navigation2.StateFragment
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import app.viewmodel5.BaseViewModel

class PaymentMethodScreen : StateFragment<PaymentMethodState, AppPickerEntry>() {

    /**
     * Created lazily by viewModelFactory on first access and scoped to this fragment;
     * eventViewModel returns this same instance.
     */
    private val viewModel: PaymentMethodViewModel by viewModels { viewModelFactory }

    override val eventViewModel: BaseViewModel get() {
        return viewModel
    }

    override fun handleScreenAction(effect: AppPickerEntry) {
        when (effect) {
            is CloseEffect -> activity?.finish()
            is PaymentClickedEffect -> {
                // The effect's flow id, flow type and currencies go in as extras and reach
                // ExchangeActivity.
                startActivityFor(ExchangeActivity::class) {
                    putExtra(effect)
                }
            }
        }
    }

    @Composable
    override fun render() {
        // collectAsState recomposes on each new state; the cast narrows the base state type to
        // this screen's.
        val state = viewModel.stateFlow.collectAsState().value as PaymentMethodState
        PaymentMethodsContent(
            Modifier,
            state = state,
            onEvent = { eventViewModel.dispatchEvent(it) }
        )
    }
}

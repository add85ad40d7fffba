/*
 * Hosts the sell-crypto screen. It seeds the view model with the two currencies from its
 * arguments, renders the view model's state through CurrencyPicker, and turns screen effects into
 * activity launches. User input goes from the composable callback into sendEvent, and effects come
 * back through handleScreenAction. An OK answer from the result screen is sent back as a VPN-off
 * event, which the view model turns into a submit.
 */
package app.sell.state

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelLazy
import app.ui.navigation2.StateFragment
import androidx.compose.ui.Modifier
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.sellcrypto.SellCryptoActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import effects.UiEvent
import app.events.VpnCheck as VpnCheckResultMode
import java.io.Serializable

class SellCryptoFragment : StateFragment<SellCryptoState, UiEvent>() {

    //region properties

    private val viewModelDelegate: ViewModelLazy<SellCryptoViewModel> = run {
        // The view model comes from this fragment's store through SellCryptoViewModelFactory, and
        // the owner is resolved on first access rather than at construction.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this }
        ViewModelLazy(
            SellCryptoViewModel::class,
            { ownerLazy.value.viewModelStore },
            { SellCryptoViewModelFactory(this) },
            { ownerLazy.value.defaultViewModelCreationExtras }
        )
    }
    override val eventViewModel: BaseViewModel
        get() = viewModelDelegate.value

    //endregion


    //region methods

    @Composable
    override fun render() {
        val vm = viewModelDelegate.value

        // Collecting the flow makes this composable recompose on every new state, and the cast
        // fails if the view model emits any other state type.
        val viewState: SellCryptoState = vm.stateFlow.collectAsState().value as SellCryptoState

        // Keyed on the fragment, so CurrencyPicker receives the same lambda across recompositions
        // instead of a new one each time.
        val rememberedCallback: (VpnEvent) -> Unit = remember(this) {
            { event: VpnEvent -> sendEvent(event) }
        }
        CurrencyPicker(
            Modifier,
            viewState,
            rememberedCallback
        )
    }

    override fun handleScreenAction(effect: UiEvent) {
        // Any effect that is not a VpnIntent throws here.
        val e = effect as VpnIntent
        when (e) {
            is StartChoosePaymentMethod -> {
                val payIntent = Intent(requireContext(), SellCryptoActivity::class.java)
                payIntent.putExtra("currency", (e.currency) as Serializable)
                startActivity(payIntent)
                // Passing 0, 0 removes the transition animation.
                requireActivity().overridePendingTransition(0, 0)
            }
            is CloseEffect -> {
                closeScreen()
            }
            is ShowResultEffect -> {
                val args = Intent(requireContext(), ResultActivity::class.java)
                args.putExtra("mode", VpnCheckResultMode(VpnCheckScenario.OPERATIONS))
                // Request code 1001 is matched in onActivityResult below.
                startActivityForResult(args, 1001)
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) { // Если результат успешный
            // The view model turns this event into a submit of the exchange.
            sendEvent(ITurnedVpnOffClickedEvent.instance)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument, or one of another type, makes these casts throw.
        val currencyFrom = requireArguments().getSerializable("CURRENCY_FROM") as Currency
        val currencyTo = requireArguments().getSerializable("CURRENCY_TO") as Currency

        // This runs only on first creation. After recreation the retained view model keeps its
        // state, and a new DataEvent would clear the entered amounts.
        if (savedInstanceState == null) {
            sendEvent(DataEvent(currencyFrom = currencyFrom, currencyTo = currencyTo))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    //endregion
}

/*
 * Hosts a buy/sell exchange screen. render collects the view model's state into ExchangeForm, and
 * the form's callbacks turn user input into events sent back through sendEvent. Effects from the
 * view model arrive in handleScreenAction. It either updates the two local states (payment options
 * and the button flag) or hands navigation to OnActionListener, which is found on the parent
 * fragment or the activity at attach time. The arguments must supply the exchange type before the
 * view is created, and the result screen opened with request code 1001 reports back through
 * onActivityResult.
 */
package exchange2

import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.consents.ConsentsActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeData
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.navigation2.StateFragment
import app.kyc.ChallengeMessage as KycScenario
import app.events.VpnCheck as VpnCheckResultMode
import app.support.startActivityFor
import app.viewmodel5.BaseViewModel
import exchange.payment.model.ExchangePaymentItem

class BuySellFragment : StateFragment<BuySellState, AsyncEvent>() {

    private lateinit var listener: OnActionListener
    private var cryptoCurrency: Currency.Crypto? = null
    private lateinit var exchangeType: ExchangeType
    private val viewModel: ExchangeViewModel by viewModels {
        viewModelFactory { initializer { ExchangeViewModel() } }
    }
    private val options = mutableStateOf(emptyList<ExchangePaymentItem>())
    /**
     * This is passed to ExchangeForm as buttonIsActive. It is set to true when payment options
     * arrive and back to false when the action button fires (ExchangeCallback kind 4).
     */
    @JvmField val loading = mutableStateOf(false)

    override val eventViewModel: BaseViewModel get() = viewModel

    override fun handleScreenAction(action: AsyncEvent) {
        when (action) {
            is ShowPaymentMethodsEffect -> {
                // Options and the flag change together, so the button turns active in the same
                // update that delivers the options.
                options.value = action.items
                loading.value = true
            }
            is ConsentEventMarker -> startActivityFor(ConsentsActivity::class, null)
            is ExchangeFlowEffect ->
                listener.openExchangeProviders(action.exchangeData)
            is BackFlowEffect -> listener.showOperationsResult()
            is ResultFlowEffect -> listener.showResultForType(action.exchangeType)
            // The one quote's page, as the host opens a page with the currency its result is for (the crypto bought or sold).
            is QuoteFlowEffect -> action.currency?.let { listener.openExchangeProviders(ExchangeData.Swap(action.url, action.quoteData, it)) }
                ?: listener.openWebView(action.url, action.quoteData)
            SumsubEffect -> {
                // Starts the activity with the EXCHANGE scenario extra.
                // overridePendingTransition(0, 0) removes the transition animation.
                val intent = Intent(requireContext(), SumsubActivity::class.java)
                intent.putExtra("scenario", KycScenario.EXCHANGE)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }
            is VpnCheckEffect -> {
                val intent = Intent(requireContext(), ResultActivity::class.java)
                intent.putExtra("mode", VpnCheckResultMode(VpnCheckScenario.OPERATIONS))
                // The answer comes back in onActivityResult, so this request code has to match the
                // 1001 checked there.
                startActivityForResult(intent, 1001)
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    @Composable
    override fun render() {
        // collectAsState subscribes render to the view model's state, so each new state recomposes
        // the form.
        val formState = viewModel.state.collectAsState().value
        // Each callback is remembered with this fragment as its key, so recomposition reuses one
        // instance per slot. The ExchangeCallback slots are: 0 for the sell amount, 1 for the
        // receive amount, 2 for fiat selection, 3 for crypto selection and 4 for payment
        // selection.
        ExchangeForm(
            state = formState,
            exchangeType = exchangeType,
            buttonIsActive = loading.value,
            currencyOptions = options.value,
            onValueSell = remember(this) { ExchangeCallback(this, 0) },
            onValueReceive = remember(this) { ExchangeCallback(this, 1) },
            onSelectCurrencySell = remember(this) { ExchangeCallback(this, 2) },
            onSelectCurrencyReceive = remember(this) { ExchangeCallback(this, 3) },
            onSelectPayment = remember(this) { ExchangeAction(this, 0) },
            onActionButtonClick = remember(this) { ExchangeCallback(this, 4) },
            onOpenRules = remember(this) { ExchangeAction(this, 1) },
            onOpenSupport = remember(this) { ExchangeAction(this, 2) }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Success needs both RESULT_OK and a non-null Intent, so a cancel or a result without data
        // counts as failure.
        val intentAvailable = resultCode == Activity.RESULT_OK && data != null
        when (requestCode) {
            // On success this sends ExpectCallbackAsync and otherwise ClearErrorEvent; other
            // request codes are ignored.
            1001 -> {
                if (intentAvailable) {
                    sendEvent(ExpectCallbackAsync)
                } else {
                    sendEvent(ClearErrorEvent)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the interface wins; otherwise the activity is cast,
        // and that cast throws if the activity does not implement it either.
        listener = parentFragment as? OnActionListener ?: (requireActivity() as OnActionListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // A missing "mode" argument, or one of another type, throws here. The crypto currency is
        // optional and stays null when it is absent or has another type.
        exchangeType = args.getSerializable("mode") as ExchangeType
        cryptoCurrency = args.getSerializable("crypto_currency_data") as? Currency.Crypto
        // exchangeType is lateinit, so it is assigned before the base setup runs and before
        // anything reads it.
        super.onViewCreated(view, savedInstanceState)
        // Only the first creation requests the initial exchange data; a recreation with saved
        // state does not send the event again.
        if (savedInstanceState == null) {
            sendEvent(ExchangeTrigger(exchangeType, cryptoCurrency))
        }
    }

    /**
     * Implemented by the host that onAttach finds; handleScreenAction calls the first four
     * members.
     */
    interface OnActionListener {
        fun openWebView(url: String?, quoteData: ExchangeQuoteData?)
        fun openExchangeProviders(exchangeData: ExchangeData)
        fun showOperationsResult()
        fun showResultForType(exchangeType: ExchangeType)

        /** The swap screen: its quote is confirmed on the exchange confirmation. */
        fun openExchangeConfirmation(quoteData: ExchangeQuoteData, currency: Currency)

        /** The swap screen hands the pair over to another exchange type's tab. */
        fun switchExchangeType(exchangeType: ExchangeType)

        /** The swap screen's title (refreshing, the countdown, or the plain title). */
        fun onTitleChanged(title: app.events.RefreshState)

        /** The swap screen's direction (buying or selling the first currency). */
        fun onDirectionChanged(direction: com.jalronex.domain.enums.swap.Direction)
    }

}

/*
 * Runs the market order screen as a Fragment whose whole UI is Compose, drawn from a SwapViewModel
 * state flow, while that view model's effects flow drives navigation. onCreate sends the pair
 * once, and the Compose content sends amount input and a submit event. The view model answers with
 * effects that open the review bottom sheet, the result activity after success, or the result
 * activity after an error. The view model owns both flows: state arrives through stateFlow and
 * one-off actions through effects.
 */
package com.jalronex.application.ui.main.exchange.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.authgate.ViewModelFactory
import app.dialog.ButtonClickListenerFactory
import app.draw.ColorResource
import app.events10.lambda.ConfigHandler
import app.exchange.order.AmountInputEvent
import app.exchange.order.BuyEvent
import app.exchange.order.CurrencyPairEvent
import app.exchange.order.ExchangeMarketOrderEffect
import app.exchange.order.ExchangeMarketOrderEventState
import app.exchange.order.StartResultErrorEffect
import app.exchange.order.StartResultSuccessEffect
import app.exchange.order.StartReviewOrderEffect
import app.exchange.order.SubmitEvent
import app.exchange.order.SwapViewModel
import app.exchange.review.ExchangeReviewOrderBottomSheet
import app.exchange.review.ReviewParam
import app.keyboard.asString
import com.jalronex.application.R
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.launch

/**
 * The market order screen (ExchangeMarketOrderActivity's fragment): its view model is the order
 * SwapViewModel (authgate ViewModelFactory 26), started with the pair and side of its arguments
 * "CURRENCY_FROM", "CURRENCY_TO" and "ORDER_TYPE" (all required). The amount paid, what the quote
 * gives, the amount's error and Review, which opens the review sheet; the sheet's answer
 * (onReviewAction) places the order, and its result opens the result screen.
 */
class ExchangeMarketOrderFragment : Fragment(), ButtonClickListenerFactory {

    /** The order's side, as the trading screen passes it. */
    typealias OrderType = app.exchange.order.OrderType

    /**
     * The view model is resolved lazily from this fragment's own viewModelStore, so it is kept
     * across configuration changes, and nothing is created until viewModel is first read.
     */
    private val viewModelDelegate = ViewModelLazy(
        SwapViewModel::class,
        { viewModelStore },
        { ViewModelFactory(26) },
        { defaultViewModelCreationExtras },
    )

    val viewModel: SwapViewModel get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model survives recreation with its pair, so the pair is sent once.
        if (savedInstanceState == null) {
            // requireArguments throws IllegalStateException when the fragment has no arguments,
            // and each cast fails if its key is absent or holds another type.
            val arguments = requireArguments()
            val currencyFrom = arguments.getSerializable("CURRENCY_FROM") as Currency
            val currencyTo = arguments.getSerializable("CURRENCY_TO") as Currency
            val orderType = arguments.getSerializable("ORDER_TYPE") as OrderType
            // The flag is true only for OrderType.BUY; every other side is sent as false.
            viewModel.dispatchEvent(CurrencyPairEvent(currencyFrom, currencyTo, orderType == OrderType.BUY))
        }
    }

    /**
     * The view is a bare ComposeView with no XML layout, and MarketOrderScreen reads the view
     * model when it composes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { MarketOrderScreen() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED: it is cancelled on stop,
            // restarted on the next start, and ends with the view's lifecycle.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effects.collect { if (it is ExchangeMarketOrderEffect) onEffect(it) }
            }
        }
    }

    /** The review sheet's answer: Confirm places the order. */
    fun onReviewAction(event: BuyEvent) = viewModel.dispatchEvent(event)

    private fun onEffect(effect: ExchangeMarketOrderEffect) {
        when (effect) {
            is StartReviewOrderEffect -> {
                // isSwap picks both the side and the accent: true gives OrderType.BUY with
                // violet60, and false gives OrderType.SELL with review_order_sell_type.
                val orderType = if (effect.isSwap) OrderType.BUY else OrderType.SELL
                val color = ColorResource(if (effect.isSwap) R.color.violet60 else R.color.review_order_sell_type)
                // What the screen pays and gets: on a buy the pair's second currency is paid.
                val (paid, received) = if (effect.isSwap) effect.currencyTo to effect.currencyFrom else effect.currencyFrom to effect.currencyTo
                // The pair label always reads currencyFrom/currencyTo, even when paid and received
                // are swapped: with from BTC and to USDT, the label is BTC/USDT on both sides.
                val param = ReviewParam(
                    paid, received, effect.feePercent, effect.amountFrom, effect.amountTo,
                    orderType, color, ColorResource(android.R.color.white),
                    "${effect.currencyFrom.systemCode}/${effect.currencyTo.systemCode}",
                )
                ExchangeReviewOrderBottomSheet().apply { arguments = bundleOf("REVIEW_PARAM" to param) }
                    .show(childFragmentManager, "ExchangeReviewOrderBottomSheet")
            }
            is StartResultSuccessEffect -> {
                val intent = Intent(requireContext(), ResultActivity::class.java)
                // The intent is handed to ConfigHandler before startActivity, so whatever it sets
                // on the intent is in place when the result screen starts.
                ConfigHandler(19, effect, this)(intent)
                startActivity(intent)
                // Finishing the host activity takes the order screen off the back stack, so
                // backing out of the result screen does not return to it.
                requireActivity().finish()
            }
            is StartResultErrorEffect -> {
                // On an error the host activity is not finished, so leaving the result screen
                // returns to the order form.
                startActivity(Intent(requireContext(), ResultActivity::class.java).putExtra("mode", effect.resultMode))
            }
            else -> Unit
        }
    }

    @Composable
    private fun MarketOrderScreen() {
        // The state is cast to ExchangeMarketOrderEventState; any other state type from this view
        // model throws ClassCastException during composition.
        val state by viewModel.stateFlow.collectAsState()
        MarketOrderContent(state as ExchangeMarketOrderEventState)
    }

    /** The amount paid (typed), its error, what the quote gives, the rate and fee, and Review. */
    @Composable
    private fun MarketOrderContent(state: ExchangeMarketOrderEventState) {
        // typed is kept with remember, not rememberSaveable, so the field starts empty again after
        // the activity is recreated.
        var typed by remember { mutableStateOf("") }
        // On a buy the user pays the pair's second currency, as in onEffect's swap; on a sell the
        // first currency is paid.
        val paid = if (viewModel.isBuy) state.currencyTo else state.currencyFrom
        val received = if (viewModel.isBuy) state.currencyFrom else state.currencyTo
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Text(stringResource(R.string.exchange_order_market) + " " + state.ratePair, style = MaterialTheme.typography.titleLarge)
            Text(state.availableBalance, Modifier.testTag("market_order_available"))
            Spacer(Modifier.height(24.dp))
            // Every change updates typed and sends the raw text as AmountInputEvent; nothing is
            // parsed or filtered here.
            BasicTextField(
                value = typed,
                onValueChange = { typed = it; viewModel.dispatchEvent(AmountInputEvent(it)) },
                modifier = Modifier.fillMaxWidth().testTag("market_order_amount"),
                singleLine = true,
                textStyle = MaterialTheme.typography.headlineMedium,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            Text(paid?.systemCode.orEmpty())
            state.validationError?.let {
                Text(it.textProvider.asString(), Modifier.testTag("market_order_amount_error"), color = MaterialTheme.colorScheme.error)
            }
            Spacer(Modifier.height(12.dp))
            // An empty amountTo shows as 0: with no quote yet and BTC as the received code, the
            // line reads ≈ 0 BTC. A null received currency leaves the code blank.
            Text("\u2248 ${state.amountTo.ifEmpty { "0" }} ${received?.systemCode.orEmpty()}", Modifier.testTag("market_order_amount_to"))
            Text(state.feePercent)
            Spacer(Modifier.weight(1f))
            // If either currency in the state is still null, the click returns without sending
            // SubmitEvent.
            Button(
                onClick = {
                    viewModel.dispatchEvent(SubmitEvent(state.currencyFrom ?: return@Button, state.currencyTo ?: return@Button, viewModel.getDirection()))
                },
                modifier = Modifier.fillMaxWidth().testTag("market_order_review_button"),
                enabled = state.isReviewButtonEnabled,
            ) {
                Text(stringResource(R.string.review_order_title))
            }
        }
    }
}

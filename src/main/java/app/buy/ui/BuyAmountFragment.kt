/*
 * The fragment passes its arguments to BuyAmountViewModel once, draws the view model's
 * BuyAmountState in Compose, and turns the view model's effects into activity launches. The path
 * is an argument DataEvent, then state collected by BuyAmountScreen and drawn by BuyAmountContent.
 * Edits and Continue go back as events through the StateActionHandler that BuyAmountScreen
 * remembers. GoToPaymentOptions and RefreshEvent each start an activity with no transition
 * animation, and other effects are ignored.
 */
package app.buy.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.buy.ViewModelFactory
import app.keyboard.asString
import app.textfield.format.DecimalLimitFormatter
import app.ui.button.LabeledButton
import app.ui.exchange.lambda.StateActionHandler
import app.ui.forgot.lambda.RenderLambda
import app.ui.shell.CryptoScenario
import base.BaseComposeFragment
import buyamount.BuyAmountState
import com.jalronex.application.R
import com.jalronex.application.ui.main.buycrypto.getverified.GetVerifiedActivity
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.currency.Currency
import effects.UiEvent
import java.io.Serializable
import viewmodel.StateViewModel

/**
 * The buy amount screen of the exchange screen (ExchangeActivity's BUY_CRYPTO step; arguments
 * CURRENCY_FROM, CURRENCY_TO, FLOW_TYPE, FLOW_ID and RECURRING_BUY_FREQUENCY): the fiat amount, the
 * crypto it buys at the pair's market order, its min/max error and Continue, which opens the payment
 * options. Its view model comes from app.buy.ViewModelFactory (kind 18), which reads the fragment's
 * component context.
 */
class BuyAmountFragment : BaseComposeFragment<BuyAmountState, UiEvent>() {

    /**
     * The viewModels delegate asks the factory only when the fragment's ViewModelStore holds no
     * view model, so the view model survives configuration changes.
     */
    private val amountViewModel: BuyAmountViewModel by viewModels { ViewModelFactory(18, this) }

    override fun viewModel(): StateViewModel = amountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireArguments()
        // Only on first creation: the retained view model already observes the pair.
        if (savedInstanceState == null) {
            // CURRENCY_FROM must be a Currency.Fiat and CURRENCY_TO must be present, or the casts
            // throw. A missing or mistyped FLOW_TYPE falls back to BUY_CRYPTO, and a missing
            // FLOW_ID becomes an empty string.
            sendEvent(
                DataEvent(
                    arguments.getSerializable("CURRENCY_FROM") as Currency.Fiat,
                    arguments.getSerializable("CURRENCY_TO") as Currency,
                    arguments.getSerializable("FLOW_TYPE") as? UserAcquisitionFlow.Type ?: UserAcquisitionFlow.Type.BUY_CRYPTO,
                    arguments.getString("FLOW_ID").orEmpty(),
                )
            )
        }
    }

    override fun onEffect(effect: UiEvent) {
        when (effect) {
            is GoToPaymentOptions -> {
                val intent = Intent(requireContext(), PaymentOptionsActivity::class.java)
                intent.putExtra("buy_intent", effect.buyIntent)
                // The recurring frequency is read from the fragment's arguments when the effect
                // arrives, not from the effect, and it is passed on even when null.
                intent.putExtra("RECURRING_BUY_FREQUENCY", requireArguments().getSerializable("RECURRING_BUY_FREQUENCY") as Serializable?)
                startActivity(intent)
                // Both values are 0, so the switch to the new activity has no animation.
                requireActivity().overridePendingTransition(0, 0)
            }
            is RefreshEvent -> {
                // The verification screen opens in the BUY_CRYPTO scenario, so it knows which flow
                // sent the user.
                val intent = Intent(requireContext(), GetVerifiedActivity::class.java)
                intent.putExtra("scenario", CryptoScenario.BUY_CRYPTO)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }
            else -> Unit
        }
    }

    /**
     * This is a hand-written restartable composable body.
     */
    override fun content(composer: Composer, changed: Int) {
        composer.startRestartGroup(-1426342117)
        // When this is the same instance and changed has no bits set, dirty is 2 and (dirty and 3)
        // equals 2, so the body may be skipped. A new instance sets bit 4, so the body runs.
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            (@Composable { BuyAmountScreen() } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        // On recomposition, the screen is drawn again through the fragment's render.
        composer.endRestartGroup()?.updateScope(RenderLambda(this, changed, 25))
    }

    @Composable
    private fun BuyAmountScreen() {
        // collectAsState recomposes the screen on each new state. The value is cast because
        // stateFlow is not typed to BuyAmountState.
        val state by amountViewModel.stateFlow.collectAsState()
        // The handler is remembered per fragment, so recomposition keeps one instance, and the
        // field's forwarder keyed on the formatter is not rebuilt on each recomposition.
        val onEvent = remember(this) { StateActionHandler(8, this) }
        BuyAmountContent(state as BuyAmountState, onEvent)
    }
}

/** The amount typed in the fiat, the crypto it buys, the amount's error and Continue. */
@Composable
private fun BuyAmountContent(state: BuyAmountState, onEvent: (Any?) -> Any?) {
    val style = MaterialTheme.typography.headlineMedium
    // The formatter is keyed on the fiat currency, so a new pair rebuilds it. Until that currency
    // is known, it allows 2 decimals.
    val formatter = remember(state.currencyFrom) { DecimalLimitFormatter(state.currencyFrom?.minorUnit ?: 2) }
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.common_buy) + " " + (state.currencyTo?.name ?: ""), style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.height(24.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(state.currencyFrom?.symbol ?: "", style = style)
            // The field shows state.amountFrom, so the text on screen is what the view model
            // stored. Each edit passes through a ValueForwarder that holds the formatter and
            // onEvent.
            BasicTextField(
                value = state.amountFrom,
                onValueChange = remember(formatter) { ValueForwarder(formatter, { onEvent(it) }, 0) },
                modifier = Modifier.fillMaxWidth().testTag("buy_crypto_amount_text_field"),
                singleLine = true,
                textStyle = style,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                decorationBox = { inner -> AmountFieldDecorator(state.amountFrom, style, inner) },
            )
        }
        // The error line shows only while validationError is set.
        state.validationError?.let {
            Text(it.errorString.asString(), Modifier.testTag("buy_crypto_amount_error"), color = MaterialTheme.colorScheme.error)
        }
        Spacer(Modifier.height(12.dp))
        // An empty amountTo shows as 0, so a missing quote reads "≈ 0" followed by the target's
        // system code.
        Text(
            "\u2248 ${state.amountTo.ifEmpty { "0" }} ${state.currencyTo?.systemCode ?: ""}",
            Modifier.testTag("buy_crypto_estimated_amount"),
        )
        state.elbeTraLabel?.let { Text(it.asString()) }
        // The weighted spacer takes the remaining height, which keeps Continue at the bottom.
        Spacer(Modifier.weight(1f))
        // The view model decides when Continue is enabled. A tap sends ConfirmCheckoutEvent.
        LabeledButton(
            modifier = Modifier.fillMaxWidth().testTag("buy_crypto_continue_button"),
            text = stringResource(R.string.continue_text),
            enabled = state.isContinueButtonEnabled,
            onClick = { onEvent(ConfirmCheckoutEvent) },
        )
    }
}

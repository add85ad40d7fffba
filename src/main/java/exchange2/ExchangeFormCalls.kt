package exchange2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.enums.exchange.ExchangeType
import exchange.payment.model.ExchangePaymentItem

/**
 * [ExchangeForm] in the form the buy/sell fragment calls it: the state as the view model holds it,
 * the payment menu's open flag and rows, the two amounts' and two currencies' changes, and the
 * payment row tap, the payment pick, the menu's dismissal and the continue button, in the form's
 * order.
 */
@Composable
fun ExchangeForm(
    state: BaseState,
    exchangeType: ExchangeType,
    buttonIsActive: Boolean,
    currencyOptions: List<ExchangePaymentItem>,
    onValueSell: (String) -> Unit,
    onValueReceive: (String) -> Unit,
    onSelectCurrencySell: (Currency) -> Unit,
    onSelectCurrencyReceive: (Currency) -> Unit,
    onSelectPayment: () -> Unit,
    onActionButtonClick: (Any?) -> Unit,
    onOpenRules: () -> Unit,
    onOpenSupport: () -> Unit,
) = ExchangeForm(
    // The from field's amount is the view model's floating one (AmountReceiveChangedEvent writes
    // fromAmount), the to field's the fixed one (AmountSellChangedEvent writes toAmount).
    state as BuySellState, exchangeType, buttonIsActive, currencyOptions, onValueReceive, onValueSell,
    onSelectCurrencySell, onSelectCurrencyReceive, onSelectPayment, onActionButtonClick, onOpenRules, onOpenSupport,
    currentComposer, 0,
)

/** The form's recompose callback (ExchangeScreenContent) under the name ExchangeForm gives it. */
@Suppress("UNCHECKED_CAST")
fun CardItem(
    state: BuySellState, type: ExchangeType, isExpanded: Boolean, items: List<ExchangePaymentItem>,
    onFromAmountChange: (String) -> Unit, onToAmountChange: (String) -> Unit, onFromTypeChange: (Currency) -> Unit,
    onToTypeChange: (Currency) -> Unit, onFirstAction: () -> Unit, onItemClick: (Any?) -> Unit, onSecondAction: () -> Unit,
    onThirdAction: () -> Unit, flags: Int,
) = ExchangeScreenContent(
    state, type, isExpanded, items, onFromAmountChange, onToAmountChange, onFromTypeChange, onToTypeChange,
    onFirstAction, onItemClick, onSecondAction, onThirdAction, flags,
) as (androidx.compose.runtime.Composer, Int) -> Unit

/** A currency menu's rows ([DropdownMenuContent]) for the form's typed currency callback. */
@Suppress("UNCHECKED_CAST")
fun BackEvent2(state: BuySellState, onSelected: (Currency) -> Unit, expanded: androidx.compose.runtime.MutableState<*>, kind: Int) =
    DropdownMenuContent(state, { onSelected(it as Currency) }, expanded as androidx.compose.runtime.MutableState<Boolean>, kind)

package app.event

import app.currency.ui.getIcon
import app.currency2.CurrencyFormatter
import app.state.BaseState
import app.support.CurrencyUiModel
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode

/** The on-hold transaction's detail rows set on [state] (a TxOnHoldState). */
internal fun takeLatestHelper(state: BaseState, list: List<ListItem>): BaseState =
    (state as TxOnHoldState).copy(list = list)

/** The on-hold transaction's header (currency icon, code and amount) set on [state] (a TxOnHoldState). */
internal fun takeLatestHelper(
    state: BaseState,
    currencyIconSource: CurrencyUiModel?,
    currencyCode: String,
    amountText: String,
): BaseState = (state as TxOnHoldState).copy(
    currencyIconSource = currencyIconSource,
    currencyCode = currencyCode,
    amountText = amountText,
)

/** The same, with the currency's code shown in upper case. */
internal fun takeLatestHelper(
    state: BaseState,
    currencyIconSource: CurrencyUiModel?,
    currencyCode: CurrencyCode,
    amountText: String,
): BaseState = takeLatestHelper(state, currencyIconSource, currencyCode.name, amountText)

/** The icon a currency is drawn with. */
internal fun Currency.iconSource(): CurrencyUiModel = getIcon()

/** The number of decimals the currency's amounts are shown with. */
internal val Currency.decimals: Int get() = minorUnit

/** The amount as the screens show it, with [decimals] decimals (rounded half up). */
internal fun Double.toAppString(decimals: Int): String = CurrencyFormatter.formatDecimal(this, decimals, true)

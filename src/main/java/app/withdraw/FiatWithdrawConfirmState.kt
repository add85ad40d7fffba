package app.withdraw

import app.keyboard.TextResolver
import app.support.CurrencyUiModel
import app.state.BaseState
import app.currency.ui.getIcon
import app.currency2.CurrencyFormatter
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams

/**
 * Confirm-screen state. Currency and amount fields are nullable, and details may be empty.
 */
data class FiatWithdrawConfirmState(
    val toolbarTitle: TextResolver,
    val title: TextResolver,
    val currencyIconSource: CurrencyUiModel?,
    val currencyCode: String?,
    val receiveAmount: String?,
    val rateReceiveAmount: String?,
    val details: List<DetailsData>,
) : BaseState() {

    /**
     * The confirmation's rows as WithdrawViewModel builds them ([items], for [withdrawParams] from a wallet in
     * [currency]), under the names the screen reads: the currency and the amount received, the details.
     */
    @Suppress("UNUSED_PARAMETER")
    fun copy(currency: Currency.Fiat, withdrawParams: FiatWithdrawParams, items: List<DetailsData>, currentCurrencyName: String) = copy(
        currencyIconSource = currency.getIcon(),
        currencyCode = currency.code.value,
        receiveAmount = CurrencyFormatter.formatFiatWithCode(fiat = currency, amount = withdrawParams.amount),
        details = items,
    )
}

package exchange2

import app.keyboard.TextResolver
import app.state.BaseState
import app.keyboard.StringResource
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import paymentmethod.ContentState as PaymentMethod

/**
 * Screen state for buying or selling. Each side has its own amount text, error text and loader
 * flag.
 */
data class BuySellState(
    val fromCurrency: Currency?,
    val fromText: String?,
    val fromErrorText: TextResolver?,
    val isFromLoaderVisible: Boolean,
    val toCurrency: Currency?,
    val toText: String?,
    val toErrorText: TextResolver?,
    val isToLoaderVisible: Boolean,
    val currencyList: List<Currency>,
    val cryptoCurrencyList: List<Currency>,
    val paymentMethod: PaymentMethod?,
    val isContinueButtonIsEnabled: Boolean,
) : BaseState() {

    /** The empty form: no currencies, amounts, errors or payment method yet. */
    constructor() : this(null, null, null, false, null, null, null, false, emptyList(), emptyList(), null, false)

    /**
     * copy under the names the buy/sell view model gives the fields: the two amounts' texts, the
     * selectable currencies of the other side ([currencies]: crypto ones fill the crypto list, fiat
     * ones the fiat list, an empty list clears both), the quoted side's loader and the amount
     * error under the typed amount.
     */
    fun copy(
        fromAmount: String? = fromText,
        toAmount: String? = toText,
        currencies: List<Currency>? = null,
        isLoading: Boolean = isToLoaderVisible,
        isAmountError: Boolean = fromErrorText != null,
    ): BuySellState {
        val cryptoList = when {
            currencies == null -> cryptoCurrencyList
            currencies.isEmpty() || currencies.all { it is Currency.Crypto } -> currencies
            else -> cryptoCurrencyList
        }
        val fiatList = when {
            currencies == null -> currencyList
            currencies.isEmpty() || currencies.all { it is Currency.Fiat } -> currencies
            else -> currencyList
        }
        return copy(
            fromText = fromAmount,
            toText = toAmount,
            cryptoCurrencyList = cryptoList,
            currencyList = fiatList,
            isToLoaderVisible = isLoading,
            fromErrorText = if (isAmountError) fromErrorText ?: StringResource(R.string.exchange_amount_invalid) else null,
        )
    }
}

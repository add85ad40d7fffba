package exchange2

import app.keyboard.TextResolver
import app.state.BaseState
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
) : BaseState()

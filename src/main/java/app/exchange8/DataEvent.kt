package app.exchange8

import com.jalronex.domain.entities.data.currency.Currency

/**
 * Exchange event carrying the currency pair and the isSwapInNavBar flag.
 */
data class DataEvent(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val isSwapInNavBar: Boolean
) : ExchangeEvent {
    /** [isSwapInNavBar] as the compiled reducers read it (`ConversionMapper`). */
    @JvmField
    val swapInNavBar: Boolean = isSwapInNavBar
}

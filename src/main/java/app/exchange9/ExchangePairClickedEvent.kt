/*
 * View event with the clicked pair's currencies, which the view model tracks.
 */
package app.exchange9

import com.jalronex.domain.entities.data.currency.Currency

data class ExchangePairClickedEvent(
    val currencyFrom: Currency,
    val currencyTo: Currency
) : ViewEvent

/*
 * An ExchangeEffect with both currencies, fee and amounts already as strings, and a coin code.
 */
package app.exchange3

import com.jalronex.domain.entities.data.currency.Currency

data class ShowReviewBottomSheet(
    val currencyFrom: Currency,
    val currencyTo: Currency,
    val feePercent: String,
    val amountFrom: String,
    val amountTo: String,
    val coinCode: String
) : ExchangeEffect

/*
 * Effect carrying the bank account, amount and currency pair for opening order review.
 */
package app.ui.screens4

import com.jalronex.domain.entities.data.currency.Currency

data class StartReviewOrder(
    val bankAccountUuid: String,
    val intentAmount: Double,
    val currencyFrom: Currency.Crypto,
    val currencyTo: Currency
): ScreenEffect

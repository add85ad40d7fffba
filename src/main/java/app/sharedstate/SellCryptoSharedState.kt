/*
 * Carries one crypto-to-currency sell pair and its amounts as an immutable value.
 */
package app.sharedstate

import com.jalronex.domain.entities.data.currency.Currency

data class SellCryptoSharedState(
    val currencyFrom: Currency.Crypto,
    val currencyTo: Currency,
    val amountFrom: String,
    val intentAmount: Double,
    val amountTo: String,
)

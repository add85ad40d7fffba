/*
 * GetVerifiedEvent carrying only a from and to Currency pair.
 */
package app.exchange8

import com.jalronex.domain.entities.data.currency.Currency

data class StartSellCrypto(
    val currencyFrom: Currency,
    val currencyTo: Currency,
) : GetVerifiedEvent

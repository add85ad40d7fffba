/*
 * Effect telling the fragment to open the exchange with these currencies.
 */
package app.buycrypto

import com.jalronex.domain.entities.data.currency.Currency

internal data class StartBuyCrypto(
    val currencyFrom: Currency,
    val currencyTo: Currency.Crypto,
) : FeatureEvent

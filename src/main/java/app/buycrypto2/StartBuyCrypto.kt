/*
 * Dialog action pairing a source currency with a crypto target currency.
 */
package app.buycrypto2

import com.jalronex.domain.entities.data.currency.Currency

data class StartBuyCrypto(
    val currencyFrom: Currency,
    val currencyTo: Currency.Crypto,
) : DialogAction

/*
 * Dialog event carrying the crypto currency that was chosen.
 */
package app.buycrypto2

import com.jalronex.domain.entities.data.currency.Currency

data class CryptoCurrencyChosenEvent(
    val currency: Currency.Crypto,
) : DialogEvent

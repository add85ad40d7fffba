/*
 * Effect the fragment answers by opening SellCryptoActivity for this crypto.
 */
package app.sell.state

import com.jalronex.domain.entities.data.currency.Currency

data class StartChoosePaymentMethod(
    val currency: Currency.Crypto,
) : VpnIntent

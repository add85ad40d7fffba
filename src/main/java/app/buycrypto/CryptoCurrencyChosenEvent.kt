/*
 * Carries the crypto picked in the chooser to the view model.
 */
package app.buycrypto

import com.jalronex.domain.entities.data.currency.Currency

internal data class CryptoCurrencyChosenEvent(
    val currency: Currency.Crypto,
) : WalletEvent

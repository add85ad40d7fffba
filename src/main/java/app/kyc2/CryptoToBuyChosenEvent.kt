/*
 * Screen event carrying the crypto currency chosen to buy; only Currency.Crypto fits.
 */
package app.kyc2

import com.jalronex.domain.entities.data.currency.Currency

internal data class CryptoToBuyChosenEvent(
    val currency: Currency.Crypto
): ScreenEvent2

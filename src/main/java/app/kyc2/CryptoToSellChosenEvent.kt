/*
 * Screen event carrying the currency chosen to sell, which may be any Currency.
 */
package app.kyc2

import com.jalronex.domain.entities.data.currency.Currency

internal data class CryptoToSellChosenEvent(
    val currency: Currency
): ScreenEvent2

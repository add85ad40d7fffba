/*
 * Screen state for a fiat wallet as a sealed pair of variants, so a `when` can cover both cases.
 */
package com.jalronex.domain.entities.screens.wallet

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.FiatWalletData

sealed interface FiatWalletScreenData {
    data class Fake(
        val currency: Currency.Fiat,
        val defaultCurrencyData: Currency.Fiat
    ) : FiatWalletScreenData

    /**
     * Only this variant holds wallet data, and its rate may be null.
     */
    data class Actual(
        val fiatWalletData: FiatWalletData,
        val rateData: RateData?,
        val defaultCurrencyData: Currency.Fiat
    ) : FiatWalletScreenData
}

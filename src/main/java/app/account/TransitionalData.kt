/*
 * Carries a fiat currency with its wallet, rate and chart data and an earn-availability flag as
 * one value.
 */
package app.account

import com.jalronex.domain.entities.data.chart.ChartData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.WalletData

data class TransitionalData(
    val currency: Currency.Fiat,
    val walletData: WalletData,
    val rateData: RateData,
    val chartData: ChartData,
    val isEarnAvailable: Boolean
)

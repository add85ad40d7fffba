package app.account

import com.jalronex.domain.entities.data.chart.ChartData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlin.coroutines.Continuation

/**
 * The wallet card's details (WalletRateLoader's loadHistory): the wallet with its rate in [fiat], its
 * chart's data, and whether an offer stakes its coin (the card's Earn).
 */
class WalletDetailsCombiner(
    private val fiat: Currency.Fiat,
    private val walletData: WalletData,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (Any?, Any?, Any?) -> WalletDetailsCombiner.Details {

    data class Details(
        val fiat: Currency.Fiat,
        val walletData: WalletData,
        val rate: RateData,
        val chartData: ChartData,
        val stakingAvailable: Boolean,
    )

    override suspend fun invoke(rate: Any?, chartData: Any?, stakingAvailable: Any?): Details =
        Details(fiat, walletData, rate as RateData, chartData as ChartData, stakingAvailable as Boolean)
}

package app.profile2

import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.TotalBalancesData
import com.jalronex.domain.mediators.RateMediator
import kotlinx.coroutines.flow.Flow

/**
 * The rate mediator's streams as the dashboard reads them, typed: the crypto rates and the total
 * balance (null until the balance in the selected currency is known).
 */
class DashboardRateSource(private val rateMediator: RateMediator) {

    @Suppress("UNCHECKED_CAST")
    fun getRatesForAllCryptoCurrencies(): Flow<List<RateData>> = rateMediator.ratesForAllCryptoCurrencies as Flow<List<RateData>>

    @Suppress("UNCHECKED_CAST")
    fun getTotalBalance(): Flow<TotalBalancesData?> = rateMediator.totalBalance as Flow<TotalBalancesData?>
}

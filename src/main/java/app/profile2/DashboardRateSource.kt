package app.profile2

import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.TotalBalancesData
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlinx.coroutines.flow.Flow

/**
 * The rate mediator's streams as the dashboard reads them, typed: the crypto rates and the total
 * balance (null until the balance in the selected currency is known), and their refreshes.
 */
class DashboardRateSource(
    private val rateMediator: RateMediator,
    private val currencyMediator: CurrencyMediator,
    private val walletMediator: WalletMediator,
) {

    @Suppress("UNCHECKED_CAST")
    fun getRatesForAllCryptoCurrencies(): Flow<List<RateData>> = rateMediator.ratesForAllCryptoCurrencies as Flow<List<RateData>>

    @Suppress("UNCHECKED_CAST")
    fun getTotalBalance(): Flow<TotalBalancesData?> = rateMediator.totalBalance as Flow<TotalBalancesData?>

    /** Opens the live rate topics of the crypto currencies against the default currency again. */
    suspend fun refreshRates() = rateMediator.subscribeRates(currencyMediator.getDefaultCurrencyData())

    /** Syncs the wallets, whose balances the total balance is made of. */
    suspend fun refreshTotalBalance() = walletMediator.syncWallets()
}

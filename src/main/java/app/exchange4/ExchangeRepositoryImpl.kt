/*
 * Exchange mediator that holds the repositories and mediators the exchange flow classes read from.
 * It passes auth and server status to BaseMediator and delegates CacheStore to baseGetVengaLocale.
 * The fee and limit flows reach the exchange data source through exchangeRepository, and the order
 * builder calls fetchFiatWallet when the target currency is fiat.
 */
package app.exchange4

import app.base.BaseMediator
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.WalletMediator
import app.rates2.FiatWalletRepositoryImpl as DefaultFiatWalletRepository
import app.rates2.MetaRepository
import kotlinx.coroutines.flow.first
import app.storage.CacheStore
import app.rates2.ExchangeRepository
import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository
import repositories.RateRepository
import app.rates2.WalletRepository

class ExchangeRepositoryImpl(
    serverStatusRepository: MetaRepository,
    val authMediator: AuthMediator,
    val baseGetVengaLocale: CacheStore,
    val rateRepository: RateRepository,
    val fiatWalletRepository: FiatWalletRepository,
    walletRepository: WalletRepository,
    val exchangeRepository: ExchangeRepository,
    val walletMediator: WalletMediator,
) : BaseMediator(authMediator, serverStatusRepository), ExchangeInteractor, CacheStore by baseGetVengaLocale {
    
    /**
     * Looks up one fiat wallet by waiting for the first emission of the currencies flow and taking
     * its first wallet. With no wallet the result is balance 0.0 in the requested currency. When a
     * wallet is found, its balance is used, and its own currency replaces the requested one if
     * that currency is set.
     */
    internal suspend fun fetchFiatWallet(currency: Currency.Fiat): ExchangeMarketOrderData.Wallet {
        var exchangeCurrency = currency
        val currencies = listOf(currency)
        val wallet: FiatWalletData? =
            (fiatWalletRepository as DefaultFiatWalletRepository).currenciesFlow(currencies).first().firstOrNull()
        wallet?.currency?.let { exchangeCurrency = it }
        val balance = wallet?.balance ?: 0.0
        return ExchangeMarketOrderData.Wallet(balance, exchangeCurrency)
    }
}

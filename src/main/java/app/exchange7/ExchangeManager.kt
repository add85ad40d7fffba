/*
 * Groups exchange operations over injected repositories and mediators. Fiat wallet balances come
 * from the fiat wallet repository, and swaps are run as a quote request followed by execution on
 * the exchange mediator. Fee summaries combine limits and fee data from the exchange repository's
 * data source. The other classes in this package hold an ExchangeManager as owner and use its
 * exchangeRepository and fetchFiatWallet, so changes to those members reach them too. Auth and
 * server status are only passed on to BaseMediator.
 */
package app.exchange7

import app.analytics2.AnalyticsHolder
import app.analytics2.AnalyticsManager
import api.ExchangeApi
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderDataShort
import com.jalronex.domain.enums.exchange.ExchangeAmountType
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.swap.Direction
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ExchangeMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlinx.coroutines.flow.first
import app.base.BaseMediator
import app.rates2.ExchangeRepository
import app.repository.FiatWalletRepository
import repositories.RateRepository
import app.rates2.ExchangeRepository as ExchangeRepositoryImpl
import app.rates2.FiatWalletRepositoryImpl
import app.rates2.MetaRepository

/**
 * Central entry point for all exchange-related operations (fiat/crypto swaps).
 *
 * Acts as a mediator that wires together: exchange & rate repositories, wallet
 * services, feature toggles, auth, server status, analytics, and the exchange API.
 */
class ExchangeManager(
    val authMediator: AuthMediator,
    val rateRepository: RateRepository,
    val exchangeRepository: ExchangeRepository,
    val exchangeMediator: ExchangeMediator,
    val walletMediator: WalletMediator,
    val fiatWalletRepository: FiatWalletRepositoryImpl,
    val tradeAnalyticsManager: AnalyticsHolder,
    val analyticsManager: AnalyticsManager,
    val featureToggleMediator: FeatureToggleMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository), ExchangeOrderService {

    suspend fun fetchFiatWallet(
        fiat: Currency.Fiat,
    ): ExchangeMarketOrderData.Wallet {
        // Only the first emission of the flow is awaited, and only its first element is used. If
        // there is none, the result is a zero balance in the requested fiat, so a missing wallet
        // gives Wallet(0.0, fiat).
        val wallet = fiatWalletRepository
            .currenciesFlow(listOf(fiat)).first().firstOrNull()
        return ExchangeMarketOrderData.Wallet(
            wallet?.balance ?: 0.0,
            wallet?.currency ?: fiat,
        )
    }

    /** Requests a floating-rate swap quote and immediately executes it. */
    override suspend fun executeSwap(
        fromCurrency: Currency,
        toCurrency: Currency,
        amount: Double,
        exchangeType: ExchangeType,
    ) = run {
        // The quote is requested with a FLOATING amount type for an EXCHANGE operation. A null
        // response throws at !!, and an empty quote list makes first() throw, so in either case no
        // swap is sent.
        val uuid = exchangeMediator
            .getQuotes(
                fromCurrency,
                toCurrency,
                amount,
                ExchangeAmountType.FLOATING,
                ExchangeOperationType.EXCHANGE,
            )!!
            .quoteList
            .first()
            .uuid
        // Only the first quote's uuid is executed, with null as the second argument.
        exchangeMediator.exchangeSwap(uuid, null, exchangeType)
    }

    /** Returns a short summary of exchange fees and limits. */
    override suspend fun fetchFeeSummary(
        fromCurrency: Currency,
        toCurrency: Currency,
        direction: Direction,
    ): ExchangeMarketOrderDataShort {
        val repository = exchangeRepository as ExchangeRepositoryImpl
        // BUY passes the pair as (toCurrency, fromCurrency) and SELL as (fromCurrency,
        // toCurrency), which is the reverse of the order ExchangeLimitCollector uses.
        val limits = when (direction) {
            Direction.BUY -> repository.exchangeDataSource.getLimits(toCurrency, fromCurrency)
            Direction.SELL -> repository.exchangeDataSource.getLimits(fromCurrency, toCurrency)
        }
        // Fee data is read in a second call after the limits, so the two lookups run one after the
        // other.
        val feePercentage = repository.exchangeDataSource.getFeeData().feePercentage
        return ExchangeMarketOrderDataShort(
            limits,
            feePercentage,
            fromCurrency,
            toCurrency,
        )
    }
}

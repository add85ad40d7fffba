/*
 * Gathers fiat-wallet and sell-order data for an exchange flow from rate, exchange and wallet
 * sources. Each suspend method reads one snapshot, taking the first value of any flow. It also
 * serves SourceContract by exposing the live rate flow and two of its injected mediators.
 * CacheStore calls go to the injected store.
 */
package app.exchange.flow

import app.base.BaseMediator
import app.flows.firstValue
import app.rates2.MetaRepository
import app.rates2.FiatWalletRepositoryImpl as RatesFiatWalletRepository
import app.rates2.ExchangeRepository
import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository
import repositories.RateRepository
import app.store.SourceContract
import app.storage.CacheStore
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.ExchangeMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.WalletMediator
import com.jalronex.domain.mediators.getWallets

/**
 * serverStatusRepository reaches only BaseMediator and is not kept as a field.
 */
class FiatWalletUseCase(
    private val rateRepository: RateRepository,
    private val exchangeRepository: ExchangeRepository,
    private val walletMediator: WalletMediator,
    private val fiatWalletRepository: FiatWalletRepository,
    private val fiatWalletMediator: FiatWalletMediator,
    private val exchangeMediator: ExchangeMediator,
    private val challengeMediator: ChallengeMediator,
    private val authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
    private val baseGetVengaLocale: CacheStore,
) : BaseMediator(authMediator, serverStatusRepository), SourceContract, CacheStore by baseGetVengaLocale {
    suspend fun getWalletBalance(
        fiat: Currency.Fiat,
    ): ExchangeMarketOrderData.Wallet {
        // Asks for the single fiat and keeps the first entry of the first emission; null if that
        // list is empty.
        val currency = (fiatWalletRepository as RatesFiatWalletRepository).justLetCurrenciesFlow(listOf(fiat)).firstValue().firstOrNull()
        // Without a match, this falls back to balance 0.0 in the requested fiat, e.g. a missing
        // EUR entry yields 0.0 EUR.
        return ExchangeMarketOrderData.Wallet(
            balance = currency?.balance ?: 0.0,
            currency = currency?.currency ?: fiat,
        )
    }

    suspend fun loadWithdrawIbans(): List<Any?> {
        val ibanId = fiatWalletMediator.getEuroWalletId()

        // A null or non-Actual euro wallet id yields no IBANs without querying them.
        if (ibanId !is FiatWalletId.Actual) return emptyList()
        // A null result from the mediator also becomes an empty list.
        return fiatWalletMediator.getWithdrawIbans(ibanId.fiatWalletUuid, false).orEmpty()
    }

    suspend fun fetchFiatWithdrawFee(amount: Double): Any? {
        // If the euro wallet id or its key is null, this returns null and no fee is requested.
        val id = fiatWalletMediator.getEuroWalletId()?.key ?: return null
        return fiatWalletMediator.getFiatWithdrawFee(id, amount)
    }

    /**
     * The sell's market order of [currency] into [fiat] (ExchangeMarketOrderBuilder): the rate now, the
     * exchange fee, the wallets and the pair's limits.
     */
    suspend fun getMarketOrder(currency: Currency, fiat: Currency.Fiat): ExchangeMarketOrderData {
        val exchangeDataSource = exchangeRepository.exchangeDataSource
        // Rate and wallets come from one flow emission each, so the order does not update when
        // they change later.
        return ExchangeMarketOrderBuilder(
            rateRepository.observeRate(currency, fiat).firstValue(),
            exchangeDataSource.getExchangeFee().feePercentage,
            walletMediator.getWallets().firstValue(),
            currency,
            fiat,
            exchangeDataSource.getExchangeLimit(currency, fiat),
        )
    }

    /**
     * Unlike getMarketOrder, this returns the live rate flow rather than one value.
     */
    override fun observeSellRate(from: Currency, to: Currency.Fiat): Flow<ExchangeRateData> =
        rateRepository.observeRate(from, to)

    /**
     * Both mediator accessors return the constructor-injected instances.
     */
    override fun geofencingMediator(): AuthMediator = authMediator

    override fun acquisitionMediator(): ChallengeMediator = challengeMediator
}

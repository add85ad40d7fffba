/*
 * Gathers what a market exchange order screen needs and starts or advances a buy-crypto
 * acquisition flow. buildMarketOrder fetches the exchange limit, fee and rate in parallel inside
 * one coroutine scope, reads the wallet list, and turns the source and target currencies into
 * balances. A missing wallet becomes a zero balance in the requested currency rather than an
 * error. resolveBuyCryptoFlow reuses a waiting buy flow by sending it a create-order action, or
 * posts a new flow. currencyRepository is lateinit, so it must be assigned before anything reads
 * it.
 */
package app.exchange

import com.jalronex.domain.mediators.getWallets
import app.interactor.BuyCryptoInteractorHolder
import app.storage.CacheStore
import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.entities.data.buycrypto.CreateOrderActionRequest
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlowCreateRequest
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.WalletMediator
import app.rates2.ExchangeRepository
import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository
import repositories.RateRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class ExchangeInteractor(
    private val rateRepository: RateRepository,
    private val exchangeRepository: ExchangeRepository,
    private val walletMediator: WalletMediator,
    private val fiatWalletRepository: FiatWalletRepository,
    private val fiatWalletMediator: FiatWalletMediator,
    private val challengeMediator: ChallengeMediator,
    private val authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
    baseGetVengaLocale: CacheStore
) : BaseMediator(authMediator, serverStatusRepository), BuyCryptoInteractorHolder,
    CacheStore by baseGetVengaLocale {

    /** The currencies the buy-crypto entry looks its fiat currency up in (set by the graph's buy-crypto level). */
    lateinit var currencyRepository: CurrencyMediator

    /** The buy-crypto entry's account source: the fiat wallet mediator (the euro wallet's id). */
    val accountRepository: FiatWalletMediator get() = fiatWalletMediator

    /* The buy review's (app.buy.BuyCryptoViewModel's) names: the euro wallet, the user's language, the location check. */
    val getFiatWalletMediator: FiatWalletMediator get() = fiatWalletMediator
    /**
     * Returning this works because CacheStore is delegated to baseGetVengaLocale, so every call
     * made through this property reaches that object.
     */
    val localeMediator: CacheStore get() = this
    val getAppConfigMediator: AuthMediator get() = authMediator

    // Falls back to the requested currency and a zero balance when no fiat wallet exists
    private suspend fun getFiatWallet(
        fiatCurrency: Currency.Fiat
    ): ExchangeMarketOrderData.Wallet {
        // Only the flow's first emission is read, and only the first wallet in it. The flow is
        // asked for the single requested currency.
        val fiatWallet = fiatWalletRepository.currenciesFlow(listOf(fiatCurrency)).first().firstOrNull()
        val walletCurrency: Currency = fiatWallet?.currency ?: fiatCurrency
        // Example: with no fiat wallet, a request for a fiat currency yields Wallet(0.0, that
        // currency).
        val ballance = fiatWallet?.balance ?: 0.0
        return ExchangeMarketOrderData.Wallet(ballance, walletCurrency)
    }

    suspend fun resolveBuyCryptoFlow(amount: Double, fromCurrency: String, toCurrency: String, walletId: String): UserAcquisitionFlow.BuyCryto {
        val flows = challengeMediator.getUserAcquisitionFlows()
        // Only the first BuyCryto flow whose status is GET_STARTED is reused. Flows with any other
        // status or type are ignored, so a new flow is posted instead.
        val existsFlow = flows.filterIsInstance<UserAcquisitionFlow.BuyCryto>()
            .find { it.status == UserAcquisitionFlow.Status.GET_STARTED }
        return existsFlow?.let {
            val action = CreateOrderActionRequest(
                uuid = it.uuid,
                action = CreateOrderActionRequest.ActionType.CREATE_ORDER,
                input_from_amount = amount,
                input_from_currency = fromCurrency,
                input_to_currency = toCurrency,
                input_wallet_id = walletId
            )
            // The action's result is not read. The returned value is the local copy with its
            // status set to WAIT_FOR_FUNDS, not a state fetched back from the server.
            challengeMediator.callAcquisitionAction(action)
            it.copy(status = UserAcquisitionFlow.Status.WAIT_FOR_FUNDS)
        } ?: challengeMediator.postAcquisitionFlow(
            UserAcquisitionFlowCreateRequest.BuyCryto(
                fromAmount = amount,
                fromCurrency = fromCurrency,
                toCurrency = toCurrency,
                walletId = walletId
            )
        ) as UserAcquisitionFlow.BuyCryto
    }

    suspend fun buildMarketOrder(
        sourceCurrency: Currency,
        targetCurrency: Currency
    ): ExchangeMarketOrderData = coroutineScope {
        // All three async jobs are children of coroutineScope, so a failure in one cancels the
        // others and is rethrown from buildMarketOrder.
        val exchangeDataSource = exchangeRepository.exchangeDataSource
        val limit = async { exchangeDataSource.getExchangeLimit(sourceCurrency, targetCurrency) }
        val fee = async { exchangeDataSource.getExchangeFee().feePercentage }
        val rate = async {
            rateRepository.observeRate(sourceCurrency, targetCurrency).first()
        }
        // Wallets are read on the calling coroutine while limit, fee and rate load concurrently.
        val wallets = walletMediator.getWallets().first()
        val currentRate = rate.await()
        val sourceWallet = wallets.findWallet(sourceCurrency)
        // A fiat target goes through the fiat wallet repository and a crypto target through the
        // wallet list. The source is always looked up in the wallet list, whatever its kind.
        val targetWallet = when(targetCurrency) {
            is Currency.Fiat -> getFiatWallet(targetCurrency)
            is Currency.Crypto -> wallets.findWallet(targetCurrency)
        }
        // limit and fee are only awaited here, so their delay overlaps the wallet and target
        // lookups.
        ExchangeMarketOrderData(
            exchangeLimitData = limit.await(),
            feePercent = fee.await(),
            balanceFrom = sourceWallet,
            balanceTo = targetWallet,
            exchangeRateData = currentRate,
            currencyFrom = sourceCurrency,
            currencyTo = targetCurrency
        )
    }
}

/**
 * The order's wallet of [currency] in this list (matched by system code): its balance, or a zero
 * balance in the requested currency when the user has no such wallet (as getFiatWallet falls back).
 */
private fun List<com.jalronex.domain.entities.data.wallet.WalletData>.findWallet(currency: Currency): ExchangeMarketOrderData.Wallet {
    // The first wallet with the same system code wins. If none matches, the balance is 0.0 in the
    // currency that was asked for.
    val wallet = firstOrNull { it.currency.systemCode == currency.systemCode }
    return ExchangeMarketOrderData.Wallet(wallet?.balance ?: 0.0, wallet?.currency ?: currency)
}

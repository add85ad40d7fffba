/*
 * Builds the transaction streams the domain layer reads, by joining the latest crypto and fiat
 * currency lists with transaction repository calls. Most methods combine the two currency flows
 * into a pair and then switch to a repository flow for each pair. The flatMapConcat methods
 * collect a new pair's flow only after the previous one completes, while the flatMapLatest methods
 * cancel the previous one. getTransaction also looks up the wallet, builds a use case and opens a
 * socket channel, then merges three sources. The channel path built there must match the one
 * unsubscribe builds, or the socket stays subscribed.
 */
package com.jalronex.data.mediators

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.mediators.TransactionMediator
import app.wallet.flow.WalletFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import repositories.CryptoRepository as CryptoCurrencyProvider
import app.rates2.CurrencyRepository
import repositories.ProfileRepository
import app.rates2.TransactionRepository as TransactionPort
import app.rates2.WalletRepository
import app.rates2.TransactionEmitter
import app.rates2.TransactionUpdateFlow
import app.rates2.TransactionUseCase
import socketflows.SubscribeTransactionsFlow

class TransactionMediatorImpl(
    internal val transactionRepository: TransactionPort,
    internal val walletRepository: WalletRepository,
    private val currencyRepository: CurrencyRepository,
    private val cryptoCurrencyRepository: CryptoCurrencyProvider,
    private val profileRepository: ProfileRepository,
) : TransactionMediator {

    /**
     * Holds one combined emission in getTransaction: the matched wallet plus the fiat and crypto
     * lists current at that moment.
     */
    class WalletCurrencyCryptoData(
        val walletData: WalletData,
        val currencyList: List<Currency.Fiat>,
        val cryptoCurrencyList: List<Currency.Crypto>,
    )

    override fun getTransactions(transactionRequestData: TransactionRequestData): Flow<List<Transaction>> {
        /**
         * Nothing is emitted until both currency flows have emitted once. After that, a change in
         * either list makes a new pair: if crypto emits A, currency emits B and crypto then emits
         * C, the pairs are (A,B) then (C,B). The auth token is read again for each pair.
         */
        return combine(
            cryptoCurrencyRepository.cryptoCurrencies.observe(),
            currencyRepository.currencyFlow.observe()
        ) { crypto, currency ->
            crypto to currency
        }.flatMapConcat { (crypto, currency) ->
            transactionRepository.observeTransactionsForProfile(
                profileRepository.getAuthToken(),
                transactionRequestData,
                crypto,
                currency
            )
        }
    }

    override suspend fun fetchNextPage(transactionRequestData: TransactionRequestData): List<Transaction> {
        // first() suspends until both currency flows have produced a value, then cancels the
        // combine, so the page fetch uses a single snapshot of the two lists.
        val (crypto, currency) = combine(
            cryptoCurrencyRepository.cryptoCurrencies.observe(),
            currencyRepository.currencyFlow.observe()
        ) { cryptoFlow, currencyFlow ->
            cryptoFlow to currencyFlow
        }.first()
        return transactionRepository.fetchExchangeTransactions(
            transactionRequestData,
            currency,
            crypto
        )
    }

    /**
     * Calls the remote data source directly, without going through the currency lists or the
     * cache.
     */
    override suspend fun getSignWalletLink(transactionUuid: String): String {
        return transactionRepository.remoteDataSource.getSignWalletLink(transactionUuid)
    }

    override fun getTransaction(walletUuid: String, transactionUuid: String): Flow<Transaction?> {
        // Each new crypto list re-subscribes to the wallet list. If walletUuid is not among the
        // wallets, error throws an IllegalStateException that ends the whole returned flow.
        return cryptoCurrencyRepository.cryptoCurrencies.observe().flatMapLatest { crypto ->
            walletRepository.observeCryptoCurrencies(crypto).map { walletList ->
                (walletList.find { it.uuid == walletUuid } ?: error("No wallet for id $walletUuid")) to crypto
            }
        }.combine(currencyRepository.currencyFlow.observe()) { walletCrypto, currency ->
            WalletCurrencyCryptoData(walletCrypto.first, currency, walletCrypto.second)
        }.flatMapLatest { data ->
            val useCase = TransactionUseCase(
                transactionRepository,
                data.walletData,
                data.cryptoCurrencyList,
                data.currencyList,
                transactionUuid
            )
            // The emitter and the update flow share one use case instance, so both work against
            // the same wallet, currency lists and transaction id.
            val emitterFlow = flow(TransactionEmitter(transactionRepository, useCase))
            val updateFlow = flow(TransactionUpdateFlow(useCase))
            // Live updates pushed over the socket channel of the wallet's transactions
            val remoteDataSource = transactionRepository.remoteDataSource
            // For wallet uuid "w1" this gives "/app/wallets/w1/transactions", the same format that
            // unsubscribe uses.
            val path = String.format("/app/wallets/%s/transactions", data.walletData.uuid)
            // Because of the flatMapLatest above, any new wallet or currency emission cancels this
            // collection and subscribes again with the new data.
            val socketFlow = remoteDataSource.socket.subscribe(path, true)
            // filterNotNull drops null socket results, so only non-null transactions reach
            // WalletFlow.
            val transactionUpdates = (
                SubscribeTransactionsFlow(
                    socketFlow,
                    remoteDataSource,
                    transactionUuid,
                    data.walletData,
                    2
                ).filterNotNull()
            )
            (
                merge(
                    emitterFlow,
                    updateFlow,
                    WalletFlow(transactionUpdates, transactionRepository, useCase, 5)
                )
            ).distinctUntilChanged() as Flow<Transaction?>
        }
    }

    /**
     * flatMapLatest cancels the running wallet fetch whenever either currency list changes, so
     * only the newest pair's results are emitted.
     */
    override fun subscribe(walletData: WalletData): Flow<List<Transaction>> {
        return combine(
            cryptoCurrencyRepository.cryptoCurrencies.observe(),
            currencyRepository.currencyFlow.observe()
        ) { crypto, currency ->
            crypto to currency
        }.flatMapLatest { (crypto, currency) ->
            transactionRepository.fetchWalletTransactions(
                walletData,
                crypto,
                currency
            )
        }
    }

    /**
     * Only removes the socket channel. It does not cancel flows already returned by
     * getTransaction.
     */
    override fun unsubscribe(walletUuid: String) {
        val path = String.format("/app/wallets/%s/transactions", walletUuid)
        transactionRepository.remoteDataSource.socket.unsubscribe(path)
    }

    /**
     * Reads cached transactions for the wallet, and a new currency pair is handled only after the
     * previous cache flow completes.
     */
    override fun getExchangeTransactions(walletData: WalletData): Flow<List<Transaction>> {
        return combine(
            cryptoCurrencyRepository.cryptoCurrencies.observe(),
            currencyRepository.currencyFlow.observe()
        ) { crypto, currency ->
            crypto to currency
        }.flatMapConcat { (crypto, currency) ->
            transactionRepository.observeCachedTransactions(
                walletData,
                crypto,
                currency
            )
        }
    }

    /**
     * Runs the same pipeline as getExchangeTransactions, so both return flows with the same
     * behaviour for the same wallet.
     */
    override fun subscribeExchangeTransactions(walletData: WalletData):  Flow<List<Transaction>> {
        return combine(
            cryptoCurrencyRepository.cryptoCurrencies.observe(),
            currencyRepository.currencyFlow.observe()
        ) { crypto, currency ->
            crypto to currency
        }.flatMapConcat { (crypto, currency) ->
            transactionRepository.observeCachedTransactions(
                walletData,
                crypto,
                currency
            )
        }
    }
}

/*
 * Loads fiat transactions for a wallet by handing the wallet plus the current fiat and crypto
 * currency lists to OperationRepository. OperationRepository is reached through the
 * OperationSourceBinding that fiatTransactionRepository must be. Each call takes a fresh snapshot
 * of both lists with first() rather than keeping them, and getTransaction first resolves the
 * wallet from its uuid.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.mediators.FiatTransactionMediator
import app.repository.OperationRepository
import app.rates2.CryptoCurrencyRepository as CryptoCurrencyRepositoryImpl
import app.rates2.CurrencyRepository as CurrencyRepositoryImpl
import app.rates2.FiatWalletRepositoryImpl
import app.rates2.OperationSourceBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import app.rates2.CryptoCurrencyRepository
import app.rates2.CurrencyRepository
import domain.OperationSource as FiatTransactionRepository
import app.repository.FiatWalletRepository

class FiatTransactionMediatorImpl(
    private val currencyRepository: CurrencyRepository,
    private val cryptoCurrencyRepository: CryptoCurrencyRepository,
    val fiatWalletRepository: FiatWalletRepository,
    private val fiatTransactionRepository: FiatTransactionRepository
) : FiatTransactionMediator {

    /**
     * Suspends until both currency flows have emitted once, and a flow that completes without a
     * value makes first() throw NoSuchElementException.
     */
    override suspend fun getTransactions(fiatWalletData: FiatWalletData): List<FiatTransactionData> {
        return ((fiatTransactionRepository as OperationSourceBinding).operationDataSource as OperationRepository).getFiatTransactions(
            fiatWalletData,
            (currencyRepository as CurrencyRepositoryImpl).currencyFlow.flow.first(),
            (cryptoCurrencyRepository as CryptoCurrencyRepositoryImpl).cryptoCurrencies.flow.first()
        )
    }

    override suspend fun getTransaction(fiatWalletUuid: String, transactionUuid: String): FiatTransactionData {
        // Each currency emission restarts the wallet flow through flatMapLatest, and mapNotNull
        // drops wallet lists that lack the uuid. For example, wallet lists [w1] and then [w1, w2],
        // searched for w2's uuid, resolve on the second list. If no such wallet ever appears,
        // first() keeps suspending while the flows stay open.
        val fiatWalletData = (currencyRepository as CurrencyRepositoryImpl).currencyFlow.flow.flatMapLatest { currencies ->
            (fiatWalletRepository as FiatWalletRepositoryImpl).currenciesFlow(currencies)
        }.mapNotNull { wallets ->
            wallets.find { it.uuid == fiatWalletUuid }
        }.first()
        // The result comes from getFiatTransaction; an unknown wallet never gets this far.
        return ((fiatTransactionRepository as OperationSourceBinding).operationDataSource as OperationRepository).getFiatTransaction(
            transactionUuid,
            fiatWalletData,
            (currencyRepository as CurrencyRepositoryImpl).currencyFlow.flow.first(),
            (cryptoCurrencyRepository as CryptoCurrencyRepositoryImpl).cryptoCurrencies.flow.first()
        )
    }
}

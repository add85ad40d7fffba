/*
 * Gathers on-hold transactions from the user's crypto wallets and hands each one to subscribers
 * once. subscribe starts two paths that share one sink. The first is a one-shot snapshot that
 * reads every repository flow once. The second is a live flow that refetches whenever crypto
 * currencies, wallets or fiat currencies change. Both paths pass batches to
 * onTransactionsReceived, which filters them, dedups them through the shared uuid set and sends
 * them into the channel read by subscribeTransactionsOnHold. Nothing reaches that channel until
 * subscribe has been called.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionRequestData
import com.jalronex.domain.mediators.TransactionOnHoldMediator
import app.rates2.CryptoCurrencyRepository
import app.rates2.CurrencyRepository
import repositories.FeatureToggleRepository
import repositories.ProfileRepository
import app.rates2.TransactionRepository
import app.rates2.TransferRepository
import app.rates2.WalletRepository
import app.storage.PreferenceStorage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.dispatchers.AppDispatchers
import app.datetime.DateTime
import java.util.concurrent.ConcurrentHashMap

internal class TransactionOnHoldMediatorImpl(
    private val transactionRepository: TransactionRepository,
    private val transferRepository: TransferRepository,
    private val walletRepository: WalletRepository,
    private val currencyRepository: CurrencyRepository,
    private val cryptoCurrencyRepository: CryptoCurrencyRepository,
    private val profileRepository: ProfileRepository,
    private val preferenceStorage: PreferenceStorage,
    private val featureToggleRepository: FeatureToggleRepository,
    dispatchers: AppDispatchers
) : BaseMediatorImpl(dispatchers), TransactionOnHoldMediator {

    /**
     * receiveAsFlow on this channel splits items among collectors rather than broadcasting, so
     * each transaction reaches only one collector, and send suspends once the buffer is full.
     */
    private val transactionsOnHoldFlow = Channel<Transaction>(Channel.BUFFERED)

    // Uuids of transactions already sent, so each one is reported only once
    private val processedTransactionsIds = ConcurrentHashMap.newKeySet<String>()

    /**
     * A missing preference reads as false.
     */
    override var dontShowOnHoldFlag: Boolean get() {
        return preferenceStorage.getBoolean("is_show_on_hold_bottom_sheet")
            ?: false
    }

        set(isEnabled) {
        preferenceStorage.putBoolean("is_show_on_hold_bottom_sheet", isEnabled)
    }

    override suspend fun getLivenessCheckToken(txUuid: String): String? {
        return transferRepository.getLivenessCheckToken(txUuid)
    }

    /**
     * Takes one value from each flow with first() and skips wallets with a blank address. For each
     * remaining wallet it loads one page of up to 100 transactions from offset 0 with a zero
     * timestamp, keeps the on-hold ones and flattens the per-wallet lists into one.
     */
    private suspend fun getTransactionsOnHoldInternal(): List<Transaction> {
        val cryptoCurrencies = cryptoCurrencyRepository.getCryptoCurrencies().first()
        val wallets = walletRepository.observeCryptoCurrencies(cryptoCurrencies).first()
        val fiats = currencyRepository.observerCurrencies().first()
        return wallets
            .filter { it.address.isNotBlank() }
            .map { wallet ->
                val uid = profileRepository.getProfileId()
                val requestData = TransactionRequestData(
                    wallet = wallet,
                    offset = 0,
                    pageSize = 100,
                    lastUpdatedDateTime = DateTime(0L),
                )
                transactionRepository
                    .observeTransactionsForProfile(uid, requestData, cryptoCurrencies, fiats)
                    .first()
                    .filter { it.status.isOnHold }
            }
            .flatten()
    }

    /**
     * The toggle is read once per batch, so a change applies from the next batch onward.
     */
    private suspend fun onTransactionsReceived(transactions: List<Transaction>) {
        val livenessCheckToggle = featureToggleRepository
            .isToggleEnabled(FeatureToggles.AML_LIVENESS_CHECK.key).first()

        transactions.forEach { transaction ->
            if (transaction.status.isLivenessCheck && livenessCheckToggle.not()) return@forEach
            // The set is keyed by uuid alone, so a transaction whose status changes later is never
            // re-sent. Liveness-check transactions skipped above are never added, so they can
            // still be sent once the toggle is on.
            val isNewTransaction = processedTransactionsIds.add(transaction.uuid)
            if(isNewTransaction) {
                transactionsOnHoldFlow.send(transaction)
            }
        }
    }

    override fun subscribe() {
        // The snapshot runs in its own coroutine alongside the live flow. Their order is not
        // fixed, and any overlap is absorbed by the uuid set.
        mediatorScope.launch {
            getTransactionsOnHoldInternal()
                .let { onTransactionsReceived(it) }
        }

        subscribeTransactionsOnHoldInternal()
            .onEach {
                onTransactionsReceived(it)
            }
            .launchIn(mediatorScope)
    }

    /**
     * flatMapLatest cancels the previous wallet observation when the crypto list changes.
     * distinctUntilChanged on the triple skips a refetch when nothing differs. merge interleaves
     * the per-wallet streams. The final distinctUntilChangedBy only drops a list equal to the one
     * just before it, so wallet A emitting [t1] and then wallet B emitting [t2] both pass.
     */
    private fun subscribeTransactionsOnHoldInternal(): Flow<List<Transaction>> {
        return cryptoCurrencyRepository.getCryptoCurrencies()
            .flatMapLatest { cryptoCurrencies ->
                walletRepository.observeCryptoCurrencies(cryptoCurrencies).map { wallets ->
                    cryptoCurrencies to wallets
                }
            }
            .combine(currencyRepository.observerCurrencies()) { (cryptoCurrencies, wallets), currencies ->
                Triple(wallets, cryptoCurrencies, currencies)
            }
            .distinctUntilChanged()
            .flatMapLatest { (wallets, cryptoCurrencies, currencies) ->
                wallets
                    .filter { it.address.isNotBlank() }
                    .map { wallet ->
                        transactionRepository
                            .fetchWalletTransactions(
                                walletData = wallet,
                                cryptoCurrencyList = cryptoCurrencies,
                                currencyList = currencies
                            )
                            .mapNotNull {
                                // Empty results become null and are dropped, so a wallet with no
                                // on-hold transactions emits nothing.
                                it.filter { transaction ->
                                    transaction.status.isOnHold
                                }.takeIf { it.isNotEmpty() }
                            }
                            .distinctUntilChangedBy { transactions -> transactions.map { it.uuid to it.status } }
                    }
                    .merge()
            }
            .distinctUntilChangedBy { transactions -> transactions.map { it.uuid to it.status } }
    }

    /**
     * Every call reads the same channel, so several collectors compete for items.
     */
    override fun subscribeTransactionsOnHold() = transactionsOnHoldFlow.receiveAsFlow()
}

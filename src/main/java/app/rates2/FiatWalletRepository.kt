package app.rates2

import app.actions.FiatWalletsFlowInitializer
import app.holder.TaggedHolder
import app.state4.FlagStateHolder as FiatWalletStateFlow
import app.state4.IbanCache
import app.auth.password.lambda.ActionHandler as DaoCall
import app.support.runOnDatabase as performSuspending
import app.repository.OperationRepository as OperationDataSource
import app.repository.FiatWalletRepository
import pelvaVex.StartOnceFlow
import app.provider.UuidProvider
import app.repository.FiatWalletRepository as FiatWalletLocalDataSource
import app.storage.PreferenceStorage
import app.wallet.flow.WalletFlow
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.entities.data.wallet.IbanState
import com.jalronex.domain.entities.data.wallet.RpFiatWalletData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class FiatWalletRepositoryImpl(
    val operationDataSource: OperationDataSource,
    val fiatWalletLocalDataSource: FiatWalletLocalDataSource,
    val fiatWalletCache: FiatWalletStateFlow,
    private val fiatWithdrawIbanCache: IbanCache,
    val preferenceStorage: PreferenceStorage,
    private val uuidProvider: UuidProvider
) : TaggedHolder(17) {
    val walletStateStore = StartOnceFlow(fiatWalletCache.flag as Flow<Boolean>, scope, LoadFiatWallets(this))

    private val fiatWalletsFlow by lazy(FiatWalletsFlowInitializer(this))

    fun getCurrencies(currencies: List<Currency.Fiat>): WalletFlow {
        return WalletFlow(fiatWalletsFlow, this, currencies, 4)
    }

    /** The callers' name for [getCurrencies]: the fiat wallets of those currencies, as they change. */
    @Suppress("UNCHECKED_CAST")
    fun currenciesFlow(currencies: List<Currency.Fiat>): kotlinx.coroutines.flow.Flow<List<FiatWalletData>> =
        getCurrencies(currencies) as kotlinx.coroutines.flow.Flow<List<FiatWalletData>>

    /** The euro wallet use case's name for [currenciesFlow]. */
    fun justLetCurrenciesFlow(currencies: List<Currency.Fiat>): kotlinx.coroutines.flow.Flow<List<FiatWalletData>> =
        currenciesFlow(currencies)

    suspend fun fetchAndCacheWallet(walletUuid: String): RpFiatWalletData {
        val remote = operationDataSource.getFiatWallet(walletUuid)

        // A FAILED wallet is never written to the database or the map; its local row and cached
        // entry are deleted and the remote data is still returned to the caller.
        if (remote.state == IbanState.FAILED) {
            // Delete if failed
            fiatWalletLocalDataSource.deleteWallet(remote.uuid)
            (fiatWalletCache.walletsByUuid as MutableStateFlow<Map<String, RpFiatWalletData>?>).update { it?.minus(remote.uuid) }
            return remote
        }

        // Save to DB
        val data = fiatWalletLocalDataSource.walletMapper.map(remote)
        val walletDao = fiatWalletLocalDataSource.walletDao
        // The database write completes before the in-memory map is updated.
        performSuspending(walletDao.db, DaoCall(10, walletDao, data), false, true)

        // Update the cached wallets by uuid
        (fiatWalletCache.walletsByUuid as MutableStateFlow<Map<String, RpFiatWalletData>?>).update { current ->
            buildMap {
                // The map is null before the first load, and null is treated as empty. An entry
                // with the same uuid is replaced by the fresh remote data.
                if (current != null) {
                    putAll(current)
                }
                put(remote.uuid, remote)
            }
        }

        return remote
    }

    /** The wallets' store's name for [fetchAndCacheWallet]. */
    suspend fun fetchWallet(walletUuid: String) = fetchAndCacheWallet(walletUuid)

    suspend fun getFiatWalletState(walletUuid: String): IbanState {
        // This always calls the network and, as a side effect, stores or deletes the wallet
        // locally.
        val wallet = fetchAndCacheWallet(walletUuid)
        return wallet.state
    }

    suspend fun getWalletFiatIban(
        fiatWalletUuid: String,
        ibanUuid: String,
        refresh: Boolean
    ): FiatWithdrawIbanData? {
        // With refresh, the fetched list is stored for this wallet before the lookup. Without it,
        // a wallet never loaded gives null.
        if (refresh) {
            val list = operationDataSource.getFiatWithdrawIbans(fiatWalletUuid)
            fiatWithdrawIbanCache.putIbans(fiatWalletUuid, list)
        }
        // Null when the wallet has no cached list or no IBAN has this uuid.
        return fiatWithdrawIbanCache.ibansByWallet.value[fiatWalletUuid]?.filterIsInstance<FiatWithdrawIbanData>()?.find { it.uuid == ibanUuid }
    }

    suspend fun getWalletFiatIbans(
        fiatWalletUuid: String,
        refresh: Boolean
    ): List<FiatWithdrawIbanData> {
        // No network call here; a wallet with nothing cached gives an empty list.
        if (!refresh) {
            return fiatWithdrawIbanCache.ibansByWallet.value[fiatWalletUuid]?.filterIsInstance<FiatWithdrawIbanData>() ?: emptyList()
        }

        val list = operationDataSource.getFiatWithdrawIbans(fiatWalletUuid)
        fiatWithdrawIbanCache.putIbans(fiatWalletUuid, list)
        return list

    }

    /**
     * Builds the wallet from network data with its fiat currency;
     * null when the currency is not in the list.
     */
    fun mapToFiatWallet(
        data: RpFiatWalletData, list: List<Currency.Fiat>
    ): FiatWalletData? {
        // Matched by currency code; with duplicate codes the first entry wins.
        val currency = list.firstOrNull { it.code.value == data.currencyCode } ?: return null

        return FiatWalletData(
            uuid = data.uuid,
            balance = data.balance,
            currency = currency,
            state = data.state,
            data = data.data,
            provider = data.provider
        )
    }


    // The fiat wallet mediator reads this repository's parts and calls under these names.

    /** The wallets by uuid as last loaded (null before the first load). */
    @Suppress("UNCHECKED_CAST")
    val cachedWallets: Flow<Map<String, RpFiatWalletData>?>
        get() = fiatWalletCache.walletsByUuid as Flow<Map<String, RpFiatWalletData>?>

    val remoteDataSource: OperationDataSource get() = operationDataSource

    val preferenceReader: PreferenceStorage get() = preferenceStorage

    val deviceInfoProvider: UuidProvider get() = uuidProvider

    /**
     * Whether the profile may use the euro products: checked once, again after checked is cleared
     * ([InputCheckContinuation] asks the backend and keeps the answer in the cache's state).
     */
    inner class EuroProductsAccess {
        val checked = AtomicBoolean(false)

        /** Starts the check unless it ran already, and gives its answer as it arrives. */
        @Suppress("UNCHECKED_CAST")
        fun observeAccess(): Flow<Boolean> {
            if (checked.compareAndSet(false, true)) {
                scope.launch { InputCheckContinuation(this@FiatWalletRepositoryImpl)(this) }
            }
            return (fiatWalletCache.state as MutableStateFlow<Boolean?>).filterNotNull()
        }
    }

    val euroProductsAccess = EuroProductsAccess()

    /** The fiat wallet [walletUuid] of these currencies, as it changes. */
    fun getFiatWallet(walletUuid: String, currencies: List<Currency.Fiat>): Flow<FiatWalletData> =
        currenciesFlow(currencies).mapNotNull { wallets -> wallets.find { it.uuid == walletUuid } }

    suspend fun getFiatWithdrawIban(fiatWalletUuid: String, ibanUuid: String, skipCache: Boolean) =
        getWalletFiatIban(fiatWalletUuid, ibanUuid, skipCache)

    suspend fun getFiatWithdrawIbans(fiatWalletUuid: String, skipCache: Boolean) =
        getWalletFiatIbans(fiatWalletUuid, skipCache)

    /**
     * Loads the profile's fiat wallets again (the wallets' store: the stored ones into the cache's map,
     * even none, then each one the server lists fetched and cached, failed ones dropped);
     * the flag tells whether one of them is active.
     */
    suspend fun sync() {
        FiatWalletsStoreCoroutine(this).store()
        fiatWalletCache.flag.value = fiatWalletCache.first.value.values.any { it.state == IbanState.ACTIVE }
    }

    companion object {
        /** The wallet collectors' form of [mapToFiatWallet]. */
        fun mapToFiatWallet(repository: FiatWalletRepositoryImpl, data: RpFiatWalletData, list: List<*>): FiatWalletData? =
            @Suppress("UNCHECKED_CAST")
            repository.mapToFiatWallet(data, list as List<Currency.Fiat>)
    }
}

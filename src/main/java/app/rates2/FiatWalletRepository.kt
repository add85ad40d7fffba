package app.rates2

import app.actions.FiatWalletsFlowInitializer
import app.holder.TaggedHolder
import app.cache.FiatWalletStateFlow
import app.cache.FiatWithdrawIbanStateFlow
import app.database.blocks.InsertFiatWallet
import app.database.performSuspending
import app.domain.datasource.OperationDataSource
import app.repository.FiatWalletRepository
import pelvaVex.StartOnceFlow
import app.provider.UuidProvider
import app.repository.FiatWalletLocalDataSource
import app.storage.PreferenceStorage
import app.wallet.flow.WalletFlow
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.entities.data.wallet.IbanState
import com.jalronex.domain.entities.data.wallet.RpFiatWalletData
import kotlinx.coroutines.flow.update

class FiatWalletRepositoryImpl(
    private val operationDataSource: OperationDataSource,
    private val fiatWalletLocalDataSource: FiatWalletLocalDataSource,
    private val fiatWalletCache: FiatWalletStateFlow,
    private val fiatWithdrawIbanCache: FiatWithdrawIbanStateFlow,
    private val preferenceStorage: PreferenceStorage,
    private val uuidProvider: UuidProvider
) : TaggedHolder(17), FiatWalletRepository {
    val walletStateStore = StartOnceFlow(fiatWalletCache.flag, scope, LoadFiatWallets(this))

    private val fiatWalletsFlow by lazy(FiatWalletsFlowInitializer(this))

    fun getCurrencies(currencies: List<Currency.Fiat>): WalletFlow {
        return WalletFlow(fiatWalletsFlow, this, currencies)
    }

    /** The callers' name for [getCurrencies]: the fiat wallets of those currencies, as they change. */
    @Suppress("UNCHECKED_CAST")
    fun currenciesFlow(currencies: List<Currency.Fiat>): kotlinx.coroutines.flow.Flow<List<FiatWalletData>> =
        getCurrencies(currencies) as kotlinx.coroutines.flow.Flow<List<FiatWalletData>>

    suspend fun fetchAndCacheWallet(walletUuid: String): RpFiatWalletData {
        val remote = operationDataSource.getFiatWallet(walletUuid)

        // A FAILED wallet is never written to the database or the map; its local row is deleted
        // and the remote data is still returned to the caller.
        if (remote.state == IbanState.FAILED) {
            // Delete if failed
            fiatWalletLocalDataSource.deleteWallet(remote.uuid)
            return remote
        }

        // Save to DB
        val data = fiatWalletLocalDataSource.walletMapper.map(remote)
        val walletDao = fiatWalletLocalDataSource.walletDao
        // The database write completes before the in-memory map is updated.
        performSuspending(walletDao.database, InsertFiatWallet(walletDao, data), false, true)

        // Update the cached wallets by uuid
        fiatWalletCache.walletsByUuid.update { current ->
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
        return fiatWithdrawIbanCache.ibansByWallet.value[fiatWalletUuid]?.find { it.uuid == ibanUuid }
    }

    suspend fun getWalletFiatIbans(
        fiatWalletUuid: String,
        refresh: Boolean
    ): List<FiatWithdrawIbanData> {
        // No network call here; a wallet with nothing cached gives an empty list.
        if (!refresh) {
            return fiatWithdrawIbanCache.ibansByWallet.value[fiatWalletUuid] ?: emptyList()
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
        val currency = list.firstOrNull { it.code == data.currencyCode } ?: return null

        return FiatWalletData(
            uuid = data.uuid,
            balance = data.balance,
            currency = currency,
            state = data.state,
            data = data.data,
            provider = data.provider
        )
    }

}

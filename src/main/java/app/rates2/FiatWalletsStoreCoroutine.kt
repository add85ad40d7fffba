/*
 * Syncs fiat wallets in two passes. First, the wallets in local storage are merged into the cache
 * map keyed by uuid, replacing cached entries with the same uuid. Then the server's wallet uuids
 * for the profile are compared with the local ones. Each remote uuid is fetched in its own child
 * coroutine, and local wallets the server lacks are deleted from storage and from the cache. store
 * returns only after every fetch finishes, since coroutineScope waits for its children.
 */
package app.rates2

import com.jalronex.domain.mediators.getFiatWallets
import com.jalronex.domain.entities.data.wallet.RpFiatWalletData
import app.dispatchers.AppDispatchers as DispatcherHolder
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.storage.PreferenceStorage
import app.repository.OperationRepository as OperationDataSourceImpl
import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository

class FiatWalletsStoreCoroutine(private val repository: FiatWalletRepository) {
  suspend fun store() {
    val fiatWalletLocalDataSource = repository.fiatWalletLocalDataSource
    val localWallets: List<RpFiatWalletData> =
      withContext((fiatWalletLocalDataSource.dispatchers as DispatcherHolder).dispatcher) {
        fiatWalletLocalDataSource.getFiatWallets()
      }
    repository.fiatWalletCache.first.update { cachedWallets ->
      buildMap<String, RpFiatWalletData> {
        // A null cache becomes an empty map, so the local wallets make up the whole cache.
        if (cachedWallets != null) {
          putAll(cachedWallets)
        }
        for (wallet in localWallets) {
          put(wallet.uuid, wallet)
        }
      }
    }
    
    coroutineScope {
      val userUuid = (repository.preferenceStorage as PreferenceStorage).profileUuid()
      val remoteUuids = (repository.operationDataSource as OperationDataSourceImpl).getFiatWallets(userUuid).toSet()
      val localSource = repository.fiatWalletLocalDataSource
      val localUuids = withContext((localSource.dispatchers as DispatcherHolder).dispatcher) {
        localSource.getFiatWallets()
      }.map { it.uuid }.toSet()
      
      for (uuid in remoteUuids) {
        launch {
          repository.fetchWallet(uuid)
        }
      }
      // Local wallets the server no longer reports are removed.
      for (uuid in localUuids - remoteUuids) {
        repository.fiatWalletLocalDataSource.deleteWallet(uuid)
        repository.fiatWalletCache.first.update { cachedWallets -> cachedWallets?.minus(uuid) }
      }
    }
  }
}

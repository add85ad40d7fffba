/*
 * Reads the stored user id and writes that user's Euro-products access result into the fiat wallet
 * cache's state.
 */
package app.rates2

import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository
import app.repository.OperationRepository
import app.storage.PreferenceStorage
import kotlinx.coroutines.CoroutineScope

class InputCheckContinuation(private val repository: FiatWalletRepository) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val pid = (repository.preferenceStorage as PreferenceStorage).userId()
        // A blank id skips the request and leaves the cached state as it was.
        if (pid.isBlank()) return
        val reachable = (repository.operationDataSource as OperationRepository).checkEuroProductsAccess(pid)
        repository.fiatWalletCache.state.value = reachable
    }
}

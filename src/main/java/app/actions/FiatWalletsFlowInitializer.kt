package app.actions

import app.rates2.FiatWalletRepositoryImpl
import com.jalronex.domain.entities.data.wallet.RpFiatWalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Builds the fiat wallet repository's wallet list flow: the cached wallets by uuid, as a list,
 * once they are loaded; collecting it starts the load (walletStateStore) once.
 */
class FiatWalletsFlowInitializer(private val repository: FiatWalletRepositoryImpl) : () -> Flow<List<RpFiatWalletData>> {
    override fun invoke(): Flow<List<RpFiatWalletData>> {
        repository.walletStateStore.startFlow()
        return repository.cachedWallets.filterNotNull().map { it.values.toList() }
    }
}

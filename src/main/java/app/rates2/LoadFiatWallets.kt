package app.rates2

import kotlinx.coroutines.CoroutineScope

/** The fiat wallet repository's first load, which its walletStateStore starts once. */
class LoadFiatWallets(private val repository: FiatWalletRepositoryImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.sync()
    }
}

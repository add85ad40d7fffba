package app.rates2

import app.cardcvv.lambda.TaggedHolder
import app.repository.WalletListLoader
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The wallet list's first load (beside the socket's updates, LoadWalletsCollector): while the
 * wallet cache holds no wallets yet, the wallets stored on the device are published to it.
 */
class InitialSyncContinuation(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val holder: TaggedHolder,
    @Suppress("UNUSED_PARAMETER") walletStore: WalletRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val walletRepository = holder.value as WalletRepository
        if (walletRepository.walletCache.currentList().isNotEmpty()) return
        val wallets = WalletListLoader(walletRepository.walletLocalDataSource)()
        walletRepository.walletCache.events.emit(wallets)
    }
}

package app.interactors

import app.analytics2.ConnectionManager
import app.base.BaseMediator
import app.rates2.MetaRepository
import app.rates2.WalletRepository
import com.jalronex.domain.mediators.AuthMediator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The auth gate's interactor: besides what BaseMediator holds, the wallet repository whose balance
 * the gate waits for and the socket connection it opens first.
 */
class WalletSocketInteractor(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val walletRepository: WalletRepository,
    val socketConnectionManager: ConnectionManager,
) : BaseMediator(authMediator, serverStatusRepository) {
    /** The gate's check re-runs on each emission of isFingerprintSynced: it emits once the device's fingerprint is sent (or the server already knows it). */
    val keyStorage = FingerprintSync()

    inner class FingerprintSync {
        val isFingerprintSynced: Flow<Unit> = flow {
            authMediator.sendFingerprintIfNeeded()
            emit(Unit)
        }
    }
}

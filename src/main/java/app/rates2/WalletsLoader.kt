/*
 * Subscribes to socket updates for the current profile's wallets and passes each parsed result to
 * the wallet repository, together with the store's onWalletsLoaded callback. It can be run as a
 * suspending function of a CoroutineScope, which is ignored. The secondary constructor casts a
 * TaggedHolder to a ValueHolder of WalletRepository without a check. load keeps suspending for as
 * long as the flow is collected.
 */
package app.rates2

import app.holder.ValueHolder
import app.socket.observe
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flatMapLatest
import app.cardcvv.lambda.TaggedHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WalletsLoader(
    private val holder: ValueHolder<WalletRepository>,
    private val walletStore: WalletRepository,
) : suspend (CoroutineScope) -> Unit {

    /** LoadWalletsCollector's form: the holder of the wallet repository (the continuation of the lambda it stood for is unused). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(continuation: Continuation<*>?, holder: TaggedHolder, walletStore: WalletRepository) :
        this(holder as ValueHolder<WalletRepository>, walletStore)

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * The repository is read from the holder when load runs rather than at construction, so
     * whatever the holder holds at that moment is used.
     */
    suspend fun load() {
        val walletRepository = holder.value
        val profileUuid = walletRepository.profileRepository.getProfileUuid()
        val walletsDataSource = walletRepository.walletsDataSource
        // A profile uuid of "abc" gives the path "/app/profiles/abc/wallets".
        val path = String.format("/app/profiles/%s/wallets", profileUuid)

        // Socket updates of the profile's wallets, parsed off the caller's dispatcher
        val flow = observe(walletsDataSource.socketClient, path)
            .map { walletsDataSource.parseWallets(it) }
            .flatMapLatest { it }
            .flowOn(walletsDataSource.dispatchers.io)
            .catch { walletRepository.onWalletsError(it) }

        val onWalletsLoaded = walletStore::onWalletsLoaded
        // parseWallets yields a flow per message, and flatMapLatest drops the previous one when a
        // newer message arrives. catch covers only upstream failures, so errors thrown inside
        // updateWallets are not routed to onWalletsError.
        flow.collect { wallets -> walletRepository.updateWallets(wallets, onWalletsLoaded) }
    }
}

package app.rates2

import app.socket.observe
import com.jalronex.domain.entities.network.wallet.NwTotalBalancesData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The profile's total balance (the wallet repository's balance flow, RateSourceFunction 0): the
 * balance topic of the events socket ("/app/profiles/<profile>/balance"), each message mapped and
 * kept in the wallet cache's balance state ([BalanceCollector] 1), which the shared flow hands on;
 * observed again at each [WalletRepository.balanceTopicRequests].
 */
class BalanceFetchCoroutine(
    private val owner: WalletRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = owner.walletsDataSource
        val path = String.format("/app/profiles/%s/balance", owner.profileRepository.getProfileUuid())
        owner.balanceTopicRequests.flatMapLatest { observe(source.socketClient, path) }
            .map { source.walletsMapper.map(source.gson.fromJson(it, NwTotalBalancesData::class.java)) }
            .flowOn(source.dispatchers.io)
            .catch { owner.onWalletsError(it) }
            .collect(BalanceCollector(owner, 1))
    }
}

/*
 * Subscribes to the fiat currency endpoint on the meta repository's socket manager. Each update
 * goes through FiatCurrencyCollector into a SyncingCollector, which pairs a handler built on the
 * repository with a sync step built on the syncer.
 */
package app.rates2

import app.collectors.FiatCurrencyCollector
import app.collectors.SyncingCollector
import app.repository.MetaRepositoryImpl
import app.socket.observeEndpoint
import kotlinx.coroutines.CoroutineScope

internal class CurrencySyncCollector(
    private val repository: CurrencyRepository,
    private val syncer: CurrencySyncer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast must succeed for the socket manager to be reached; a repository whose meta is
        // not a MetaRepositoryImpl throws here.
        val meta = repository.meta as MetaRepositoryImpl
        // Live updates of the fiat currencies
        val updates = observeEndpoint(meta.socketManager, "/app/meta/currencies/fiat")
        val sync = CurrencyUpdateSync(syncer)
        val handler = CurrencyUpdateHandler(repository)
        val downstream = SyncingCollector(handler, sync)
        updates.collect(FiatCurrencyCollector(downstream, meta))
    }

}

/*
 * Holds exchange state: a system code in one text holder and the trading pairs in a value holder
 * whose state flow is what subscribers see. The pairs flow fetches pairs into that same holder
 * when it starts, and refreshTradingPairs overwrites it, so both paths reach collectors of
 * tradingPairsFlow.
 */
package app.rates2

import app.holder.TaggedHolder
import app.provider.UuidProvider
import app.repository.ExchangeRepository as ExchangeDataSource
import app.state4.TextStateHolder
import app.state4.ValueStateHolder
import app.storage.PreferenceStorage
import kotlinx.coroutines.flow.asStateFlow
import marks.Marker
import pelvaVex.StartOnceFlow
import com.jalronex.domain.entities.data.exchange.ExchangeTradingPairsData

class ExchangeRepository(
    val exchangeDataSource: ExchangeDataSource,
    val operationDataSource: Marker,
    val uuidProvider: UuidProvider,
    val exchangeCache: TextStateHolder,
    val tradingPairsCache: ValueStateHolder,
    val preferenceStorage: PreferenceStorage,
) : TaggedHolder(17), app.domain.ExchangeRepository {

    val tradingPairsFlow = StartOnceFlow(
        origin = tradingPairsCache.value.asStateFlow(),
        scope = scope,
        initialize = { tradingPairsCache.value.value = exchangeDataSource.getTradingPairs() }
    )

    override fun saveSystemCode(systemCode: String) {
        exchangeCache.text.value = systemCode
    }

    override suspend fun refreshTradingPairs() {
        tradingPairsCache.value.value = exchangeDataSource.getTradingPairs()
    }

    // The exchange mediator reads this repository's parts under these names: the REST exchange
    // service, the device id source, the session's preferences and the cached trading pairs.

    val exchangeService: ExchangeDataSource get() = exchangeDataSource

    /**
     * Same object as exchangeService, under a second name.
     */
    val dataSource: ExchangeDataSource get() = exchangeDataSource

    val deviceIdProvider: UuidProvider get() = uuidProvider

    val sessionStorage: PreferenceStorage get() = preferenceStorage

    /**
     * The cast is unchecked, so a wrong element type surfaces only when a collector reads a value.
     */
    @Suppress("UNCHECKED_CAST")
    val tradingPairsStore: StartOnceFlow<ExchangeTradingPairsData?>
        get() = tradingPairsFlow as StartOnceFlow<ExchangeTradingPairsData?>

}

package app.exchange9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

internal suspend fun CoroutineScope.delayedRefresh(owner: TradingPairsViewModel) {
    // Loads again each time a state value holds for 500 ms, whether the flag is true or false.
    owner.stateFlow
        .map { it.isLoading || it.isError }
        .debounce(500)
        .collect {
            owner.handleEvent(LoadDataUIEvent)
        }
}

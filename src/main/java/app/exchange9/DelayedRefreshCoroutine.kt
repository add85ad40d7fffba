package app.exchange9

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map

internal suspend fun CoroutineScope.delayedRefresh(owner: TradingPairsViewModel) {
    // Loads again each time a state value holds for 500 ms while the flag is true.
    owner.stateFlow
        .map { it.isLoading || it.isError }
        .debounce(500)
        .collect { shouldReload ->
            if (shouldReload) owner.handleEvent(LoadDataUIEvent)
        }
}

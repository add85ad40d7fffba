package app.exchange9

import kotlinx.coroutines.CoroutineScope

/*
 * The trading pairs screen's own events, which TradingPairsViewModel dispatches to itself (and
 * the screen sends ClearSearchEvent), and the coroutine bodies it launches under their class names.
 */

/** Starts collecting whether swap sits in the nav bar (the back button shows when it does not). */
object ErrorCause : ViewEvent

/** Builds the filter chips, ALL selected. */
object InitFiltersEvent : ViewEvent

/** Reloads the popular pairs, then rebuilds the list. */
object ConfirmEvent : ViewEvent

/** Checks whether a hunt item waits on the losers tab. */
object CheckHuntItemEvent : ViewEvent

/** Collects the favourite pairs again (the FAVOURITES tab). */
object SwitchTabEvent : ViewEvent

/** Clears the search text. */
object ClearSearchEvent : ViewEvent

/** [delayedRefresh] as the coroutine body the view model launches. */
internal class DelayedRefreshCoroutine(private val owner: TradingPairsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.delayedRefresh(owner)
}

/** [searchDebounce] as the coroutine body the view model launches. */
internal class SearchDebounceCoroutine(private val owner: TradingPairsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.searchDebounce(owner)
}

/** [huntItemCheck] as the request body of CheckHuntItemEvent. */
internal class HuntItemCheckCoroutine(private val owner: TradingPairsViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scope.huntItemCheck(owner)
}

/** [resolveData] as the request body of ResolveEvent. */
internal class ResolveDataCoroutine(private val owner: TradingPairsViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scope.resolveData(owner)
}

/** [huntReward] as the request body of CatchTioEvent. */
internal class CatchTioCoroutine(private val owner: TradingPairsViewModel, private val event: CatchTioEvent) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = scope.huntReward(owner, event)
}

/** Loads the trading pairs again, then rebuilds the list. */
object ResolveEvent : ViewEvent

/** The delayed refresh's name for [ResolveEvent]. */
typealias LoadDataUIEvent = ResolveEvent

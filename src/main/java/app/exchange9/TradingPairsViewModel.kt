/*
 * Holds the exchange pairs screen: three pair sources, the filter chips and the search query, and
 * republishes ExchangePairsState whenever the visible list is rebuilt. Construction dispatches
 * ErrorCause, which sets back-button visibility, and InitFiltersEvent, then starts
 * DelayedRefreshCoroutine and SearchDebounceCoroutine. handleEvent routes view events: searches
 * and ALL, GAINERS or LOSERS picks rebuild the list at once through applyFilterAndSearch. POPULAR
 * and FAVOURITES first run a load through ConfirmEvent or SwitchTabEvent. The two analytics
 * batchers flush on CreateEvent, and once at teardown, whichever of SendBeforeDestroyEvent and
 * onCleared comes first.
 */
package app.exchange9

import app.analytics2.AnalyticsBatcher
import app.analytics2.AnalyticsBatcherLegacy
import app.dispatchers.AppDispatchers
import marker.MarkerContract
import app.interactor2.MarkerInteractorImpl
import app.list.FilterType
import app.list.SelectableItem
import app.selnerio.CatchTioManager
import app.viewmodel5.BaseViewModel
import app.viewmodel5.launchCollect
import app.viewmodel5.launchFlow
import app.viewmodel5.launchWrapped
import app.viewmodel5.requestWithFlow
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.jalronex.domain.mediators.isSwapInNavBarEnabled

class TradingPairsViewModel (
    dispatchers: AppDispatchers,
    interactor: MarkerContract,
    val catchTioManager: CatchTioManager,
    val exchangeNoResultsQueryAggregator: AnalyticsBatcher,
    val exchangeQueryAggregator: AnalyticsBatcherLegacy
): BaseViewModel(
    dispatchers = dispatchers,
    interactor = interactor,
    ExchangePairsState("", emptyList(), emptyList(), false, 2131886949, null, 2131886951)
) {
    val effectChannel = MutableSharedFlow<Pair<String, Boolean>>()

    /** Sends a one-off screen effect (the hunt item, its reward, the restored query) to the fragment. */
    fun postEffect(effect: ScreenEvent2) = emitUiEvent(effect)

    /**
     * The FAVOURITES collection started by SwitchTabEvent; it is cancelled when another filter is
     * picked or a new collection replaces it.
     */
    var pendingJob: Job? = null

    /**
     * Guards the teardown flush so SendBeforeDestroyEvent and onCleared together flush the
     * batchers only once.
     */
    var isCleared = false
    var searchQuery: String = ""
    /**
     * Sources for applyFilterAndSearch: allPairs feeds ALL, GAINERS and LOSERS, popularPairs feeds
     * POPULAR, and gainerPairs feeds FAVOURITES.
     */
    var popularPairs: List<TradingPair> = listOf()
    var gainerPairs: List<TradingPair> = listOf()
    var allPairs: List<TradingPair> = listOf()
    /**
     * Empty until InitFiltersEvent; while empty, applyFilterAndSearch returns without publishing
     * anything.
     */
    var filterOptions: List<SelectableItem> = listOf()

    init {
        dispatchEvent(ErrorCause)
        dispatchEvent(InitFiltersEvent)
        viewModelScope.launch(block = DelayedRefreshCoroutine(this@TradingPairsViewModel))
        viewModelScope.launch(block = SearchDebounceCoroutine(this@TradingPairsViewModel))
    }

    override fun handleEvent(event: BaseEvent) {
        // Precondition: every event reaching here is a ViewEvent, otherwise the cast throws before
        // the when.
        event as ViewEvent
        when (event) {
            is SearchPairsEvent -> {
                // Stored first because applyFilterAndSearch reads searchQuery. Whitespace-only
                // text passes isNotEmpty and is saved, but filtering treats it as blank; for
                // example, "  " is saved and the full list is still shown.
                searchQuery = event.query
                if (searchQuery.isNotEmpty()) {
                    (interactor as MarkerInteractorImpl).saveSystemCode(searchQuery)
                }
                applyFilterAndSearch()
                updateState { (it as ExchangePairsState).copy(searchText = searchQuery) }
            }

            is FilterSelectEvent -> {
                // Update selected state
                filterOptions = filterOptions.map { item ->
                    SelectableItem(
                        item.type,
                        item.type == event.filterType
                    )
                }
                // Selection is published before any load or filter starts, so the chips update
                // even if a load is pending.
                updateState { (it as ExchangePairsState).copy(filters = filterOptions) }

                // Leaving FAVOURITES stops its collection, so later emissions no longer rewrite
                // gainerPairs or rerun applyFilterAndSearch.
                if (event.filterType != FilterType.FAVOURITES) {
                    pendingJob?.cancel()
                    pendingJob = null
                }
                // ALL, GAINERS and LOSERS filter data already held; POPULAR and FAVOURITES filter
                // only once their load delivers.
                when (event.filterType) {
                    FilterType.ALL -> {
                        applyFilterAndSearch()
                    }
                    FilterType.GAINERS -> {
                        applyFilterAndSearch()
                    }
                    FilterType.POPULAR -> {
                        dispatchEvent(ConfirmEvent)
                    }
                    FilterType.LOSERS -> {
                        applyFilterAndSearch()
                        // The hunt-item check is queued after the LOSERS list is published.
                        dispatchEvent(CheckHuntItemEvent)
                    }
                    FilterType.FAVOURITES -> {
                        dispatchEvent(SwitchTabEvent)
                    }
                }
            }

            is ClearSearchEvent -> {
                (interactor as MarkerInteractorImpl).saveSystemCode("")
                updateState { (it as ExchangePairsState).copy(searchText = "") }
            }

            is CatchTioEvent -> launchWrapped(event, CatchTioCoroutine(this, event)).launch()

            is ExchangePairClickedEvent -> {
                (interactor as MarkerInteractorImpl).trackEvent(
                    "exchange_tradingPair_screen_open",
                    emptyMap(),
                    event.currencyFrom,
                    event.currencyTo
                )
            }

            // ALL starts selected, so the first rebuild shows allPairs.
            InitFiltersEvent -> {
                filterOptions = listOf(
                    SelectableItem(FilterType.ALL, true),
                    SelectableItem(FilterType.FAVOURITES, false),
                    SelectableItem(FilterType.POPULAR, false),
                    SelectableItem(FilterType.GAINERS, false),
                    SelectableItem(FilterType.LOSERS, false)
                )
                updateState { (it as ExchangePairsState).copy(filters = filterOptions) }
            }

            // applyFilterAndSearch is handed to launchWithSuccessHandler, so the rebuild follows
            // LoadTitleCoroutine instead of running immediately.
            ConfirmEvent -> launchWrapped(event, LoadTitleCoroutine(this)).apply {
                enabled = false
            }.launchWithSuccessHandler { applyFilterAndSearch() }

            // The back button shows only while the swap-in-nav-bar setting is off; mapLatest
            // recomputes it on each emission, so true gives false.
            ErrorCause -> requestWithFlow(
                event,
                (interactor as MarkerInteractorImpl).settings.isSwapInNavBarEnabled()
                    .mapLatest { isSwapInNavBar -> !isSwapInNavBar }
            ).launchCollect { showBackButton ->
                updateState { (it as ExchangePairsState).copy(showBackButton = showBackButton) }
            }

            // The earlier collection is cancelled before a new one starts, so only one observer
            // writes gainerPairs. After updateCurrencies is requested, each observeWithSpinner
            // emission replaces gainerPairs and rebuilds the list.
            SwitchTabEvent -> {
                pendingJob?.cancel()
                val profileRepositoryImpl = (interactor as MarkerInteractorImpl).impl
                profileRepositoryImpl.updateCurrencies()
                pendingJob =
                    requestWithFlow(event, profileRepositoryImpl.observeWithSpinner()).apply {
                        enabled = false
                    }.launchFlow { pairs ->
                        gainerPairs = pairs
                        applyFilterAndSearch()
                    }
            }


            CheckHuntItemEvent -> {
                launchWrapped(event, HuntItemCheckCoroutine(this)).apply {
                    enabled = false
                }.launch()
            }

            // The ResolveDataCoroutine outcome is passed to ExchangeStateUpdater with code 0.
            ResolveEvent -> {
                launchWrapped(event, ResolveDataCoroutine(this))
                    .launchWithSuccessHandler(ExchangeStateUpdater(this, 0))
            }

            // This flush leaves isCleared untouched, so it can run any number of times.
            CreateEvent.INSTANCE -> {
                exchangeNoResultsQueryAggregator.flush()
                exchangeQueryAggregator.flush()
            }

            // Whichever of this event and onCleared runs first does the flush; the other stops at
            // the isCleared check.
            SendBeforeDestroyEvent.INSTANCE -> {
                if (isCleared) return
                isCleared = true
                exchangeNoResultsQueryAggregator.flush()
                exchangeQueryAggregator.flush()
            }
        }
    }

    /**
     * Rebuilds the visible list from the selected filter's source and the current query, then
     * publishes it together with the filter type.
     */
    fun applyFilterAndSearch() {
        val selected = filterOptions.find { it.isSelected } ?: return
        val baseList = when (selected.type) {
            FilterType.ALL -> allPairs
            FilterType.FAVOURITES -> gainerPairs
            FilterType.POPULAR -> popularPairs
            // GAINERS keeps positive differences in ascending order, so 5, 1, 3 show as 1, 3, 5;
            // LOSERS keeps negatives in descending order, so -1, -4, -2 show as -1, -2, -4; zero
            // is in neither list.
            FilterType.GAINERS -> allPairs.filter { it.difference > 0 }.sortedBy { it.difference }
            FilterType.LOSERS -> allPairs.filter { it.difference < 0 }.sortedByDescending { it.difference }
        }

        // A blank query keeps the whole list. Otherwise a pair matches when either currency's
        // systemCode or name starts with the query, ignoring case, so "bt" matches systemCode BTC
        // but "tc" does not.
        val filteredBySearch = if (searchQuery.isBlank()) baseList else {
            baseList.filter {
                it.currencyFrom.systemCode.startsWith(
                    searchQuery,
                    ignoreCase = true
                ) || it.currencyFrom.name.startsWith(
                    searchQuery,
                    ignoreCase = true
                ) || it.currencyTo.systemCode.startsWith(
                    searchQuery,
                    ignoreCase = true
                ) || it.currencyTo.name.startsWith(searchQuery, ignoreCase = true)
            }
        }
        // FilteredResultCoroutine gets the same filtered list, launched in viewModelScope beside
        // the state update.
        viewModelScope.launch(
            block = FilteredResultCoroutine(this@TradingPairsViewModel, filteredBySearch)
        )
        updateState { (it as ExchangePairsState).copy(pairs = filteredBySearch, filterType = selected.type) }
    }


    override fun onCleared() {
        super.onCleared()
        // The flush is skipped if SendBeforeDestroyEvent already did it.
        if (isCleared) return
        isCleared = true
        exchangeNoResultsQueryAggregator.flush()
        exchangeQueryAggregator.flush()
    }
}

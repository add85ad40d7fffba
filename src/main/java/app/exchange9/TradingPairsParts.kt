package app.exchange9

import app.analytics2.AnalyticsBatcher
import app.analytics2.AnalyticsBatcherLegacy
import app.checkout.PaymentHolder
import app.di.MediatorComponent
import app.di5.InstanceFactory
import app.di5.Provider2
import app.payment.PaymentProcessor
import app.state.BaseState
import com.jalronex.domain.entities.data.exchange.TradingPairData
import interactors.ExchangePairsInteractorImpl
import interactors.matchingPairs
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs

/*
 * The trading pairs screen's pieces that its view model and factory name: the pair rows, the
 * popular pairs' load, the search result's report to the query aggregators, and the graph's
 * providers of the screen (app.di.MediatorComponent's PaymentHolder).
 */

/**
 * A loaded pair as the list shows it: the change with its sign spelled out ("+ 2.5 %", "- 1.2 %",
 * no sign for zero) and the pair's name (its system codes), as the pairs' load maps them.
 */
fun TradingPairData.toTradingPair(): TradingPair = TradingPair(
    currencyFrom,
    currencyTo,
    rate,
    difference,
    when {
        difference > 0 -> "+ $difference %"
        difference < 0 -> "- ${abs(difference)} %"
        else -> "$difference %"
    },
    "${currencyFrom.systemCode}/${currencyTo.systemCode}"
)

/** Loads the popular pairs and picks them among the loaded pairs (the POPULAR tab). */
internal class LoadTitleCoroutine(private val owner: TradingPairsViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val popular = (owner.interactor as ExchangePairsInteractorImpl).getPopularPairs()
        owner.popularPairs = popular.matchingPairs(owner.allPairs)
        return Unit
    }
}

/** Reports the search and whether it found nothing to the query aggregators (searchDebounce reads it). */
internal class FilteredResultCoroutine(
    private val owner: TradingPairsViewModel,
    private val pairs: List<TradingPair>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.effectChannel.emit(owner.searchQuery to pairs.isEmpty())
    }
}

/** The pairs screen waits for its pairs: none shown and no empty card yet. */
internal val BaseState.isLoading: Boolean get() = this is ExchangePairsState && pairs.isEmpty() && !isEmptyVisible

/** The pairs screen shows its empty card. */
internal val BaseState.isError: Boolean get() = this is ExchangePairsState && isEmptyVisible

/** The holder of the trading pairs screen's providers in the mediator graph. */
typealias TradingPairsProvidersHolder = PaymentHolder

val MediatorComponent.tradingPairsFactory: InstanceFactory<*> get() = apiService

val PaymentHolder.providers: PaymentProcessor get() = processor

/** The screen's interactor (interactors.ExchangePairsInteractorImpl). */
val PaymentProcessor.interactor: Provider2<*> get() = pricingRepository

val PaymentProcessor.catchTioManager: Provider2<*> get() = paymentsRepository

/** The no-results query aggregator ([AnalyticsBatcher]). */
val PaymentProcessor.analyticsBatcher: Provider2<*> get() = primaryBatcher

/** The query aggregator ([AnalyticsBatcherLegacy]). */
val PaymentProcessor.analyticsBatcherLegacy: Provider2<*> get() = secondaryBatcher

val PaymentProcessor.analyticsManager: Provider2<*> get() = screenTracker

val PaymentProcessor.errorManager: Provider2<*> get() = analyticsSession

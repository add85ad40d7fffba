package app.exchange9

import interactors.ExchangePairsInteractorImpl
import kotlinx.coroutines.CoroutineScope

/**
 * The cast throws ClassCastException if the interactor is another implementation.
 */
internal suspend fun CoroutineScope.resolveData(owner: TradingPairsViewModel) =
    (owner.interactor as ExchangePairsInteractorImpl).loadData()

package app.exchange9

import app.data.ExchangeRepository
import interactors.ExchangePairsInteractorImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Both casts throw ClassCastException if the interactor or repository is another implementation.
 */
internal suspend fun CoroutineScope.resolveData(owner: TradingPairsViewModel) =
    ((owner.interactor as ExchangePairsInteractorImpl).repository as ExchangeRepository).source.loadData()

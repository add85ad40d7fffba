/*
 * Loads the stored currency list on the default dispatcher. It emits that list to the shared
 * currency cache's events only when their replay cache is empty or holds an empty list, so a list
 * already there is never replaced.
 */
package app.rates2

import app.repository.CurrencyListLoader
import app.repository.CurrencyRepository as CurrencyRepositoryImpl
import app.state4.EventStateHolder
import app.dispatchers.AppDispatchers as DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Корутина загрузки списка валют: отправляет его в кэш, только если кэш ещё пуст.
 */
public class SyncStakingCoroutine(
    private val repository: CurrencySyncer,
    private val sharedState: CurrencyRepository,
) {
    suspend operator fun invoke() {
        val eventStateHolder = sharedState.currencyCache
        val currencyDataSource = repository.repository.currencyLocalDataSource as CurrencyRepositoryImpl
        // The load runs before the check, so it happens even when nothing ends up emitted.
        val loadedContent = withContext(
            (currencyDataSource.dispatchers as DispatcherProvider).defaultDispatcher,
            CurrencyListLoader(currencyDataSource, null),
        )
        // Reads only the first replayed value. A missing or null value counts as empty, and a
        // non-list value makes the cast throw.
        val stakingUuids = ((eventStateHolder as EventStateHolder)
            .events
            .replayCache
            .firstOrNull() as List<*>?)
            ?: emptyList<Any>()

        if (stakingUuids.isEmpty()) {
            val eventStateHolder = eventStateHolder.events
            eventStateHolder.emit(loadedContent)
        }
    }
}

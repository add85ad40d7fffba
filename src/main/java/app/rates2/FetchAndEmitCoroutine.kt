/*
 * Runs the CurrencySyncer and always emits its result to the currency cache's events. The cast
 * requires that cache to be an EventStateHolder.
 */
package app.rates2

import app.state4.EventStateHolder

/**
 * Корутина загрузки и отправки данных о валютах.
 */
public class FetchAndEmitCoroutine(
    private val repository: CurrencySyncer,
    private val sharedState: CurrencyRepository,
) {
    suspend operator fun invoke() {
        val data = repository()
        val store = sharedState.currencyCache
        (store as EventStateHolder).events.emit(data)
    }
}

/*
 * Invoked with a coroutine scope, asks the repository to load its currencies.
 */
package app.rates2

import kotlinx.coroutines.CoroutineScope

class CurrencyListLoader(private val repository: CurrencyRepository
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.loadCurrencies()

    }
}

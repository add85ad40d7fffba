package app.rates2

import com.jalronex.domain.entities.data.currency.Currency

/**
 * Passes the given currency list on to [CurrencySyncer] for saving.
 */
class SaveListContinuation(
    private val repository: CurrencySyncer,
) {
    /**
     * Any exception from saveCurrencies reaches the caller unchanged.
     */
    suspend operator fun invoke(currencies: List<Currency>) {
        repository.saveCurrencies(currencies)
    }
}

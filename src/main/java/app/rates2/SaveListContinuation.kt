package app.rates2

/**
 * Passes the given currency list on to [CurrencySyncer] for saving.
 */
class SaveListContinuation(
    private val repository: CurrencySyncer,
) {
    /**
     * Any exception from saveCurrencies reaches the caller unchanged.
     */
    suspend operator fun invoke(currencies: List<Any>) {
        repository.saveCurrencies(currencies)
    }
}

package app.repository

/**
 * Loader class that takes all currencies from the DAO of [repository] and maps them to [CurrencyData]
 *
 * @see CurrencyRepository
 * @see CurrencyData
 */
internal class CurrencyListLoader(
    private val repository: CurrencyRepository
) {

    /**
     * Returns list of [CurrencyData] objects
     */
    suspend operator fun invoke(): List<CurrencyData> = with(repository)  {
        // No filtering or sorting is applied here; order and duplicates come straight from the DAO
        // result.
        currencyDao.getCurrencies()
            .map { currencyMapper.map(it) }
    }
}

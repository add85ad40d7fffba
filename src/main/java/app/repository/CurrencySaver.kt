package app.repository

import app.auth.password.lambda.ActionHandler
import app.support.runOnDatabase
import com.jalronex.domain.entities.data.currency.Currency

/**
 * Saver class that maps [currencies] with the currency mapper and saves them to DB using [repository]
 *
 * @see CurrencyRepository
 */
internal class CurrencySaver(
    private val repository: CurrencyRepository,
    private val currencies: List<Currency.Fiat>,
) {

    /**
     * Maps [currencies] and saves them through the currency DAO
     */
    suspend operator fun invoke() = with(repository) {
        // Mapping finishes before the DAO is touched, so a mapping failure saves nothing; only
        // fiat currencies are accepted.
        val currencyList = currencies.map { currencyMapper.map(it) }
        runOnDatabase(currencyDao.db, ActionHandler(8, currencyDao, currencyList), false, true)
    }
}

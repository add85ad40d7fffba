package app.repository

import app.support.runOnDatabase
import com.jalronex.domain.entities.data.currency.Currency.Fiat as CurrencyData
import com.jalronex.domain.entities.database.currency.DbCurrencyData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loader class that takes all currencies from the DAO of [repository] and maps them to [CurrencyData]
 *
 * @see CurrencyRepository
 * @see CurrencyData
 */
internal class CurrencyListLoader(
    private val repository: CurrencyRepository
) : suspend (CoroutineScope) -> List<CurrencyData> {

    /** The form the currency sync runs in a context of its own ([app.rates2.SyncStakingCoroutine]); [completion] is not kept. */
    constructor(repository: CurrencyRepository, completion: Continuation<*>?) : this(repository)

    override suspend fun invoke(scope: CoroutineScope): List<CurrencyData> = invoke()

    /**
     * Returns list of [CurrencyData] objects
     */
    suspend operator fun invoke(): List<CurrencyData> = with(repository)  {
        // No filtering or sorting is applied here; order and duplicates come straight from the DAO
        // result.
        (runOnDatabase(currencyDao.db, ::queryCurrencies, true, false) as List<DbCurrencyData>)
            .map { currencyMapper.map(it) }
    }
}

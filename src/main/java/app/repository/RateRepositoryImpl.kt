package app.repository

import app.auth.password.ActionHandler
import app.db.insert.RateDao
import app.db.insert.RateQueryFunction
import app.support.DbHelpers
import com.jalronex.data.mappers.RateMapper
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.database.rate.DbRateData
import marks.RateRepository
import java.io.Serializable

/**
 * Reads rates from the local database through DbHelpers and maps between database and domain
 * forms.
 */
class RateRepositoryImpl(val rateDao: RateDao, val rateMapper: RateMapper): RateRepository {
    override suspend fun getRate(from: Currency, to: Currency, timeMillis: Long): Serializable {
         // Query 0 reads a single stored rate; a stub stands in when none is stored
         val rt = DbHelpers.performSuspending(
            rateDao.db,
            RateQueryFunction(0, timeMillis, from.systemCode, to.systemCode),
            true,
            false
        ) as DbRateData? ?: DbRateData.stub(from,to,timeMillis)
        // A stub goes through the same mapper as a stored rate.
        return  rateMapper.map(rt,from,to)
    }


    /**
     * The cast requires query 1 to return a non-null list; a null result throws.
     */
    override suspend fun getRates(from: Currency, to: Currency, timeMillis: Long): List<Serializable> {
        // Query 1 reads the list of stored rates
        return (DbHelpers.performSuspending(rateDao.db,
            RateQueryFunction(1, timeMillis, from.systemCode, to.systemCode), true, false) as List<DbRateData>).map {
            // Every row is mapped with the caller's from/to pair.
            rateMapper.map(it,from,to)
        }
    }

    override suspend fun saveRate(data: RateData) {
        // Domain data is converted to its database form before the write.
        val dbRate = rateMapper.map(data)
        // Written inside a transaction
        DbHelpers.performSuspending(rateDao.db, ActionHandler(15, rateDao, dbRate), false, true)
    }
}

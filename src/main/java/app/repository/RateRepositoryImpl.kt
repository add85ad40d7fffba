package app.repository

import androidx.room.util.performSuspending
import app.db.insert.Dao10 as RateDao
import app.db.insert.RateQueryFunction
import com.jalronex.data.mappers.RateMapper
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.database.rate.DbRateData
import marks.RateRepository
import java.io.Serializable

/**
 * Reads rates from the local database and maps between database and domain
 * forms.
 */
class RateRepositoryImpl(val rateDao: RateDao, val rateMapper: RateMapper): RateRepository {
    override suspend fun getRate(from: Currency, to: Currency, timeMillis: Long): Serializable {
         // Query 0 reads a single stored rate; a stub stands in when none is stored
         val rt = performSuspending(
            rateDao.db,
            true,
            false,
            RateQueryFunction(0, timeMillis, from.systemCode, to.systemCode)
        ) as DbRateData? ?: DbRateData.stub(from,to,timeMillis)
        // A stub goes through the same mapper as a stored rate.
        return  rateMapper.map(rt,from,to)
    }


    /**
     * The cast requires query 1 to return a non-null list; a null result throws.
     */
    override suspend fun getRates(from: Currency, to: Currency, timeMillis: Long): List<Serializable> {
        // Query 1 reads the list of stored rates
        return (performSuspending(rateDao.db, true, false,
            RateQueryFunction(1, timeMillis, from.systemCode, to.systemCode)) as List<DbRateData>).map {
            // Every row is mapped with the caller's from/to pair.
            rateMapper.map(it,from,to)
        }
    }

    override suspend fun saveRate(data: RateData) {
        // Domain data is converted to its database form before the write.
        val dbRate = rateMapper.map(data)
        // Written inside a transaction
        performSuspending(rateDao.db, false, true) { connection -> rateDao.cache.insertOne(connection, dbRate) }
    }
}

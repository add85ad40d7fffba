/*
 * Reads rates by a from and to Currency at a time in milliseconds: getRate gives one Serializable
 * and getRates a list. saveRate stores a RateData.
 */
package marks

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import java.io.Serializable

/**
 * The rates stored in the database; app.repository.RateRepositoryImpl implements it.
 */
interface RateRepository {
    suspend fun getRate(from: Currency, to: Currency, timeMillis: Long): Serializable

    suspend fun getRates(from: Currency, to: Currency, timeMillis: Long): List<Serializable>

    suspend fun saveRate(data: RateData)
}

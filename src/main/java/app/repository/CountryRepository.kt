/*
 * Looks up one country by its code through a generic database call and maps the stored row to
 * domain data.
 */
package app.repository

import app.db.insert.DatabaseAccess as CountryDao
import app.db.insert.lambda.DbOperation
import app.support.runOnDatabase
import com.jalronex.data.mappers.CountryMapper
import com.jalronex.domain.entities.data.country.CountryData
import com.jalronex.domain.entities.database.country.DbCountryData

class CountryRepository(private val countryDao: CountryDao, private val countryMapper: CountryMapper) {

    suspend fun getCountryByCode(countryCode: String): CountryData? {
        // The untyped result is cast to a nullable row, so a missing country gives null and skips
        // the mapper.
        return (runOnDatabase(countryDao.database, DbOperation(countryCode, 0), true, false) as DbCountryData?)
            ?.let(countryMapper::map)
    }
}

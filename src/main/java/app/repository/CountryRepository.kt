package app.repository

import app.db.insert.DatabaseAccess as CountryDao
import com.jalronex.data.mappers.CountryMapper

class CountryRepository(private val countryDao: CountryDao, private val countryMapper: CountryMapper) {

    suspend fun getCountryByCode(countryCode: String): DbCountry? {
        // Gives null when no country matches the code; mapping then never runs.
        return countryDao.getCountryDataByShortCode(countryCode)?.let(countryMapper::map)
    }
}

/*
 * Converts country records between their database, network and domain shapes field by field, and
 * only the country code changes type on the way.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.country.CountryData
import com.jalronex.domain.entities.database.country.DbCountryData
import com.jalronex.domain.entities.network.country.NwCountryResponse
import com.jalronex.domain.enums.country.CountryCode

class CountryMapper {
    /**
     * The stored alpha-2 text must equal a CountryCode constant name, or valueOf throws
     * IllegalArgumentException; the reverse map writes that name, so its rows read back.
     */
    fun map(data: DbCountryData): CountryData {
        return CountryData(
            data.name,
            CountryCode.valueOf(data.alpha2Code),
            data.alpha3Code,
            data.isAllow,
            data.isActive
        )
    }

    fun map(data: CountryData): DbCountryData {
        return DbCountryData(
            data.name,
            data.code.name,
            data.alpha3Code,
            data.isAllow,
            data.isActive
        )
    }

    /**
     * The network response already carries a CountryCode, so every field is copied unchanged.
     */
    fun map(data: NwCountryResponse): CountryData {
        return CountryData(
            data.name,
            data.code,
            data.alpha3Code,
            data.isAllow,
            data.isActive
        )
    }
}

/*
 * Looks up country data by IP or by code; both results may be null.
 */
package com.jalronex.domain.mediators

import com.jalronex.domain.entities.data.country.CountryData
import com.jalronex.domain.enums.country.CountryCode

interface CountryMediator {
    suspend fun getCountryDataByIp(): CountryData?
    suspend fun getCountryData(countryCode: CountryCode): CountryData?
}

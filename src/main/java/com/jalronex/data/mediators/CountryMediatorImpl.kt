/*
 * Looks up country data either by an explicit code or by the caller's IP. getCountryDataByIp first
 * gets a country code from the auth remote data source, then resolves it through the same meta
 * remote data source lookup that getCountryData uses.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.country.CountryData
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.mediators.CountryMediator
import app.rates2.MetaAuthRepository as CountryRepositoryImpl
import app.repository.AuthRepositoryImpl as GeoRemoteDataSourceImpl
import app.repository.MetaRepository as InfoRemoteDataSourceImpl
import repositories.MetaAuthSource as CountryRepository

class CountryMediatorImpl(private val countryRepository: CountryRepository) : CountryMediator {

	/**
	 * Passes the enum constant's name as the country code.
	 */
	override suspend fun getCountryData(countryCode: CountryCode): CountryData {
		return ((countryRepository as CountryRepositoryImpl).metaRemoteDataSource as InfoRemoteDataSourceImpl)
			.getCountry(countryCode.name)
	}

	override suspend fun getCountryDataByIp(): CountryData {
		// Two remote calls in sequence; if the first fails, the second is never made.
		val countryCode = ((countryRepository as CountryRepositoryImpl).authRemoteDataSource as GeoRemoteDataSourceImpl)
			.getCountries()
		return ((countryRepository as CountryRepositoryImpl).metaRemoteDataSource as InfoRemoteDataSourceImpl)
			.getCountry(countryCode)
	}
}

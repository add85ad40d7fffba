package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.phone.PhoneData
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.mediators.PhoneMediator
import app.dispatchers.AppDispatchers
import core.LocationProvider
import location.LocationProviderImpl
import logging.logError
import marks.DispatcherProvider as CountryRepository
import app.rates2.PhoneRepositoryImpl as PhoneRepository
import android.location.Address
import android.location.Location
import android.location.LocationManager
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn

internal class PhoneMediatorImpl(
    dispatchers: AppDispatchers,
    private val phoneRepository: PhoneRepository,
    private val countryRepository: CountryRepository,
    private val locationProvider: LocationProvider,
) : BaseMediatorImpl(dispatchers), PhoneMediator {

    override val phones get() = phoneRepository.phones

    /**
     * Collects phones in mediatorScope from construction, ignoring the values.
     */
    init {
        phones
            .launchIn(mediatorScope)
    }

    override suspend fun getPhoneDataByIp(): PhoneData? = coroutineScope {
        val countryCodeByIpDeferred = async {
            val countryCodeStr = countryRepository.getCountry()
            // A blank response, or one not present in CountryCode, yields null.
            if (countryCodeStr.isNotBlank()) CountryCode.values().firstOrNull {
                it.name == countryCodeStr
            } else null
        }

        val countryCode = countryCodeByIpDeferred.await()
        // Suspends until phones emits once, then matches against that snapshot only.
        val phoneCodes = phones.first()
        phoneCodes.firstOrNull { it.countryCode == countryCode }
    }

    override suspend fun getPhoneDataByLocale(): PhoneData? {
        val locale = Locale.getDefault()
        // A region not present in CountryCode yields null.
        val countryCodeByLocale = CountryCode.values().firstOrNull { it.name == locale.country }

        return phones
            .first()
            .firstOrNull { it.countryCode == countryCodeByLocale }
    }

    override suspend fun getPhoneDataByLocation(): PhoneData? {
        // Requires the injected provider to be LocationProviderImpl; any other implementation
        // throws ClassCastException here.
        val locationProvider = this.locationProvider as LocationProviderImpl
        val locationManager: LocationManager = locationProvider.locationManager
        var location: Location? = null
        try {
            // Fall back from GPS to network to passive provider
            location = locationManager.getLastKnownLocation("gps")
            if (location == null) {
                location = locationManager.getLastKnownLocation("network")
            }
            if (location == null) {
                location = locationManager.getLastKnownLocation("passive")
            }
        } catch (e: Exception) {
            // Lookup errors are logged and treated as no location, so the method returns null.
            locationProvider.logError(e)
        }
        val address: Address? = location?.let {
            try {
                locationProvider.geocoder.getFromLocation(it.latitude, it.longitude, 1)?.firstOrNull()
            } catch (e: IOException) {
                // A failed lookup gives no address, as no location does.
                null
            }
        }

        if (address?.countryCode.isNullOrBlank())
            return null

        // The check above guarantees a non-null country code here; a code not in CountryCode
        // yields null.
        val countryCodeByLocation = CountryCode.values().firstOrNull { it.name == address!!.countryCode }
        return phones
            .first()
            .firstOrNull { it.countryCode == countryCodeByLocation }
    }
}

/** The mediator's name for the auth source's [CountryRepository.getCountries]: the caller's country code as the auth service reports it. */
private suspend fun CountryRepository.getCountry(): String = getCountries()

package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.WorkSource
import java.util.ArrayList

/**
 * Wraps location and geocoding lookups; manager and geocoder may be null, and methods that use
 * them throw NullPointerException when they are.
 */
class LocationProvider(
    val context: Context,
    val locationManager: LocationManager?,
    private val geocoder: Geocoder?
) {

    companion object {

        @JvmField
        val PROVIDERS = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER,
        )
    }

    fun getSingleCurrentLocation(): Location? {
        // Fused location client bound to this context
        val client = cc.a_2(context, cc.a_2.i, Kb.b_2.a, Kb.e_2.b)
        // awaitResult returns whatever the subscriber supplied, cast to Location, so a null result
        // passes through.
        val result = BlockingResult()
        LocationSubscriber(client).invoke(result)
        return result.awaitResult() as Location?
    }

    fun getLastKnownLocation(provider: String): Location? {
        return locationManager!!.getLastKnownLocation(provider)
    }

    fun requestSingleGpsLocation(): Location? {
        // Returns null without making a request when neither GPS nor network is enabled.
        return if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            val result = BlockingResult()
            LocationRequester(this@LocationProvider).invoke(result)
            result.awaitResult() as Location?
        } else {
            null
        }
    }

    fun checkCurrentLocation(timeoutMillis: Long): Location?  {
        val client = cc.a_2(context, cc.a_2.i, Kb.b_2.a, Kb.e_2.b)
        // Request for a single current fix limited to the given duration
        jc.g_2.a(100)
        // A zero or negative timeout fails this check before any request is built.
        Mb.D_2.a("durationMillis must be greater than 0", timeoutMillis > 0L)
        val request = jc.a_2(10000L, 0, 100, timeoutMillis, false, 0, WorkSource(null as WorkSource?), null)
        val locationRequester = CurrentLocationLambda(client, request)
        val result = BlockingResult()
        locationRequester(result)
        return result.awaitResult() as Location?
    }

    fun getAvailableProviders(): List<String> {
        return locationManager!!.allProviders.toMutableList()
    }

    fun requestLocation(provider: String): Location? {
        // With location turned off, returns null instead of starting a request.
        if (!locationManager!!.isLocationEnabled) {
            return null
        }
        val result = BlockingResult()
        ProviderLocationRequester(this@LocationProvider, provider).invoke(result)
        return result.awaitResult() as Location?
    }

    fun fetchCountryCodes(latitude: Double, longitude: Double, maxResults: Int): ArrayList<String> {
        // Entries without a country code are dropped, so the list may be shorter than maxResults
        // or empty; a null geocoder result throws.
        return geocoder!!.getFromLocation(
            latitude,
            longitude,
            maxResults
        )!!.mapNotNullTo(ArrayList()) { it?.countryCode }
    }
}

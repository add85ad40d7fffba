package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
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
        var callCount = 0

        /** Step counters LocationConsumer updates as it hands a location over. */
        @JvmField
        var acceptCounter = 1

        @JvmField
        var acceptState = 0

        /**
         * Runs one operation on the provider in args[0]. The operation is the sum of the two fixed
         * keys, the second and third arguments; the other four are filler. 1 gives the current
         * location within the timeout in args[1], 2 the LocationManager.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, a: Int, key1: Int, key2: Int, b: Int, c: Int, d: Int): Any? {
            val provider = args[0] as LocationProvider
            return when (key1 + key2) {
                1 -> provider.checkCurrentLocation((args[1] as Number).toLong())
                2 -> provider.locationManager
                else -> throw IllegalArgumentException("No operation ${key1 + key2}")
            }
        }

        @JvmField
        val PROVIDERS = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER,
        )
    }

    fun getSingleCurrentLocation(): Location? {
        // Fused location client bound to this context
        val client = LocationServices.getFusedLocationProviderClient(context)
        // awaitLocation returns whatever the subscriber supplied, cast to Location, so a null result
        // passes through.
        val result = LocationFuture()
        LocationSubscriber(client).invoke(result)
        return result.awaitLocation() as Location?
    }

    fun getLastKnownLocation(provider: String): Location? {
        return locationManager!!.getLastKnownLocation(provider)
    }

    fun requestSingleGpsLocation(): Location? {
        // Returns null without making a request when neither GPS nor network is enabled.
        return if (locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            val result = LocationFuture()
            LocationRequester(this@LocationProvider).invoke(result)
            result.awaitLocation() as Location?
        } else {
            null
        }
    }

    fun checkCurrentLocation(timeoutMillis: Long): Location?  {
        val client = LocationServices.getFusedLocationProviderClient(context)
        // Request for a single current fix limited to the given duration
        // A zero or negative timeout fails the builder's check before any request is built.
        val request = CurrentLocationRequest.Builder()
            .setMaxUpdateAgeMillis(10000L)
            .setGranularity(Granularity.GRANULARITY_PERMISSION_LEVEL)
            .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
            .setDurationMillis(timeoutMillis)
            .build()
        val locationRequester = FetchTaskLambda(client, request)
        val result = LocationFuture()
        locationRequester(result)
        return result.awaitLocation() as Location?
    }

    fun getAvailableProviders(): List<String> {
        return locationManager!!.allProviders.toMutableList()
    }

    fun requestLocation(provider: String): Location? {
        // With location turned off, returns null instead of starting a request.
        if (!locationManager!!.isLocationEnabled) {
            return null
        }
        val result = LocationFuture()
        CurrentLocationLambda(this@LocationProvider, provider).invoke(result)
        return result.awaitLocation() as Location?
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

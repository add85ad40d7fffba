/*
 * Requests one current location fix from the named provider through the platform LocationManager
 * and hands it to a LocationSink through LocationConsumer on the main executor.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.LocationManager
import android.os.CancellationSignal
import androidx.core.content.ContextCompat

internal class CurrentLocationLambda(
    private val locationProvider: LocationProvider,
    private val internalSource: String,
) : Function1<LocationSink, Unit> {
    override fun invoke(callback: LocationSink) {
        val cancellationSignal = CancellationSignal()

        // Throws NullPointerException if the provider has no manager.
        val locationManager: LocationManager = locationProvider.locationManager!!

        locationManager.getCurrentLocation(
            internalSource,
            cancellationSignal,
            ContextCompat.getMainExecutor(locationProvider.context),
            LocationConsumer(callback, cancellationSignal)
        )
    }
}

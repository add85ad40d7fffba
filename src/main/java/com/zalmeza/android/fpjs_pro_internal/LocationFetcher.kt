/*
 * Gets the device's last known location from the fused location provider. fetch builds a client
 * from the application context held by the LocationRequester, subscribes a new LocationFuture to
 * the client's lastLocation task, and returns what the future's awaitLocation yields. On success
 * the result reaches the future on the main thread through SuccessCallbackAdapter and
 * LocationForwarder; on failure the future is set to null.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.TaskExecutors
import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationFetcher(private val contextHolder: LocationRequester) : (SafeWithTimeoutProContext) -> Location? {

    /**
     * The context argument is not used.
     */
    fun fetch(context: SafeWithTimeoutProContext): Location? {

        val applicationContext = contextHolder.source.context

        val client = LocationServices.getFusedLocationProviderClient(applicationContext)


        val future = LocationFuture()

        LocationSubscriber(client)
            .invoke(future)


        return future.awaitLocation() as Location?
    }

    override fun invoke(context: SafeWithTimeoutProContext): Location? {
        return fetch(context)
    }

    private class LocationSubscriber(private val locationClient: FusedLocationProviderClient) : (LocationSink) -> Unit {
        /**
         * The sink must be a LocationFuture, because the failure listener casts it; any other sink
         * would throw ClassCastException when the task fails.
         */
        override fun invoke(sink: LocationSink) {
            locationClient
                .lastLocation
                .run {
                    addOnSuccessListener(
                        TaskExecutors.MAIN_THREAD,
                        SuccessCallbackAdapter(LocationForwarder(sink), 2),
                    )
                    // On failure the future completes without a location.
                    addOnFailureListener {
                        (sink as LocationFuture).setLocation(null)
                    }
                }
        }
    }
}

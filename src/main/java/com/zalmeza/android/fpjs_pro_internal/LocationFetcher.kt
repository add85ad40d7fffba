package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationFetcher(private val contextHolder: LocationCollector) : (SafeWithTimeoutProContext) -> Location? {

    fun fetch(context: SafeWithTimeoutProContext): Location? {

        val applicationContext = contextHolder.dispatchCall()

        val client = cc.a_2(
            applicationContext,
            cc.a_2.i,
            Kb.b_2.a,
            Kb.e_2.b,
        )


        val future = LocationFuture()

        // The future is subscribed before awaiting, so the completion has a target.
        LocationSubscriber(client)
            .invoke(future)


        // Returns what the subscriber completes the future with; null when the request fails.
        return future.awaitLocation()
    }

    /**
     * The context is passed on but never read by fetch.
     */
    override fun invoke(context: SafeWithTimeoutProContext): Location? {
        return fetch(context)
    }

    private class LocationSubscriber(private val locationClient: cc.a_2) : (LocationSink<*>) -> Unit {
        /**
         * The failure branch casts the sink to LocationFuture, so any other sink type throws
         * ClassCastException.
         */
        override fun invoke(sink: LocationSink<*>) {
            locationClient
                .c()
                .run {
                    f(
                        sc.h_2.a,
                        SuccessListenerAdapter(LocationSuccessCallback(sink), 2),
                    )
                    // On failure the future completes without a location.
                    e {
                        (sink as LocationFuture).complete(null)
                    }
                }
        }
    }
}

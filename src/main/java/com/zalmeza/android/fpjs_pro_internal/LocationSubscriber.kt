/*
 * Requests the last known location from a FusedLocationProviderClient and reports it to a
 * LocationSink, which must be a LocationFuture. Success is delivered on the main thread through
 * SuccessCallbackAdapter wrapping a LocationCallback, and failure goes through
 * FailureCallbackAdapter. The companion's handleTaskResult takes an argument array and six keys.
 * Depending on a check computed from the keys, it either reports a null location to the sink in
 * args[0] or calls args[0] as a function with args[1]. The companion also holds two static
 * counters shared with the adapters.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskExecutors

internal class LocationSubscriber(private val source: FusedLocationProviderClient?) : (LocationSink) -> Unit {
    override fun invoke(locationSink: LocationSink) = subscribe(locationSink)

    private fun subscribe(sink: LocationSink) {
        // The source must be non-null here; the returned Task can still succeed with a null
        // Location.
        val task = source!!.lastLocation
        val callback = LocationCallback(locationSink = sink)
        val successListener = SuccessCallbackAdapter(callback, 0)
        // Only the success listener is given an explicit executor.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)
        task.addOnFailureListener(FailureCallbackAdapter(sink, 0))
    }

    /**
     * Forwards the location, which may be null, to the sink. A sink that is not a LocationFuture
     * throws ClassCastException.
     */
    private class LocationCallback(private val locationSink: LocationSink) : (Location?) -> Unit {
        override fun invoke(location: Location?) {
            (locationSink as LocationFuture).setLocation(location)
        }
    }

    companion object {
        /** Step counters the callback adapters update in their default mode. */
        @JvmField
        var callCounter = 1

        @JvmField
        var callState = 0

        /**
         * handleTaskResult with its fixed keys in the first and fourth key places, as the failure
         * adapter's default mode passes them.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key1: Int, key2: Int, key3: Int, key4: Int, key5: Int, key6: Int) =
            handleTaskResult(args, key1, key2, key3, key5, key4, key6)

        // The key arguments select between the failure path (reports no location) and the success path
        @JvmStatic
        fun handleTaskResult(args: Array<Any?>, key1: Int, key2: Int, key3: Int, key4: Int, key5: Int, key6: Int) {
            // These bitwise mixes of key1, key2 and key5 feed the linear terms of the check below.
            val notKey1 = key1.inv()
            val notKey2 = key2.inv()
            val mixA = (key5.inv() or notKey2).inv() or notKey1
            val mixB = (key2 or key5).inv() or (notKey1 or notKey2).inv()
            val mixC = (notKey2 or key1 or key5).inv()
            val seed = app.crypto.util.squareOfLinear(key6, 9035316, -194346734 * key4 + (key1 + key5 + key3))
            // Any result other than 1 selects the failure path.
            if (app.crypto.util.scaledSquareOffset(
                    seed,
                    168099840,
                    key6 * 107475828 + (key4 * -1060063438 + (key3 * 1174986385
                            + (mixC * 213 + (mixB * 213 + (mixA * -213 + (key5 * 1174986598 + (key1 * 1174986172 + 1294669563))))))),
                    40566784,
                    -1774911488 * seed + (1456996352 * key6 + (1190920192 * key4 + (-1139933184 * key3 + (-352114683 * mixC
                            + (mixB * -352114683 + (352114683 * mixA + (-1492047866 * key5 + (-787818500 * key1 - 443744256))))))))
                ) != 1
            ) {
                // On the failure path, args[0] holds the sink and args[1] an exception, which may
                // be null.
                val sink = args[0] as LocationSink
                val error = args[1] as Exception?
                (sink as LocationFuture).setLocation(null)
                // Returning here stops the failure path from reaching the function call below,
                // which would misread the sink as a function.
                return
            }
            // On the success path, args[0] must be a one-argument function and args[1] its input,
            // so the same array layout carries different element types on each path.
            @Suppress("UNCHECKED_CAST")
            val function = args[0] as (Any?) -> Any?
            function.invoke(args[1])
        }
    }
}

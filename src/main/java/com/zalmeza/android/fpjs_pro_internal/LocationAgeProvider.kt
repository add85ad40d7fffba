/*
 * Computes how old a Location fix is, in milliseconds, on the since-boot elapsed clock.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.SystemClock
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationAgeProvider(private val location: Location) : (SafeWithTimeoutProContext) -> Long {

    fun fetch(context: SafeWithTimeoutProContext): Long {
        // Both values count nanoseconds since boot, so wall-clock changes do not matter; integer
        // division truncates, so 2_500_000 ns gives 2 ms.
        return (SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos) / 1_000_000
    }

    override fun invoke(context: SafeWithTimeoutProContext): Long {
        return fetch(context)
    }
}

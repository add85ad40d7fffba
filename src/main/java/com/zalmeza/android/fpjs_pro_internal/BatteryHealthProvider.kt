/*
 * Reports the battery health code from the battery-status Intent that AppContextHolder.dispatch
 * returns, and throws rather than return a negative value. Its companion keeps a thread id cached
 * behind a call counter.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager
import android.os.Process

/**
 * Provides the battery health.
 */
class BatteryHealthProvider(private val appContextHolder: AppContextHolder) : () -> Int  {
    override fun invoke(): Int {
        // The intent is fetched through the holder's encoded accessor
        val firstSeed = DispatchSeed.next()
        val secondSeed = DispatchSeed.next()
        val batteryStatus = AppContextHolder.dispatch(
            arrayOf<Any?>(appContextHolder),
            755016791,
            firstSeed,
            DispatchSeed.next(),
            -755016789,
            secondSeed,
            DispatchSeed.next()
        ) as Intent?
        val value = batteryStatus?.getIntExtra(
            BatteryManager.EXTRA_HEALTH,
            -1
        ) ?: -1

        // A null Intent and a missing EXTRA_HEALTH both fall back to -1, so either case ends in
        // this IllegalStateException.
        if (value < 0) {
            throw IllegalStateException("Health unavailable")
        }

        return value
    }

    companion object {
        private var CounterTag = 0
        private var CPUTimeCached = 0

        // Refreshes the cached value only once every 6034502 calls
        @JvmStatic
        fun uid(): Int {
            val count = CounterTag
            CounterTag = count + 1

            // Only counts 0, 6034502, 12069004 and so on refresh. The cached value is
            // Process.myTid of whichever thread made that refreshing call, and later callers on
            // other threads still get it.
            if (count % 6034502 != 0) {
                return CPUTimeCached
            }

            CPUTimeCached = Process.myTid()

            return CPUTimeCached
        }
    }
}

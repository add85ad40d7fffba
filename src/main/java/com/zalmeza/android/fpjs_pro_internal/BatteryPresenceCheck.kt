/*
 * Reports whether the device has a battery, read from the battery status Intent that
 * AppContextHolder.dispatch returns. invoke only delegates to isBatteryPresent, which dispatches
 * twice: the first result is checked for null and the second is the one read. The companion keeps
 * a free-memory value that is refreshed on a fixed call cycle and otherwise returned from cache.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class BatteryPresenceCheck(val batteryHolder: AppContextHolder) : () -> Boolean {

    override fun invoke(): Boolean {
        return this.isBatteryPresent()
    }

    fun isBatteryPresent(): Boolean {
        val args = arrayOf<Any?>(batteryHolder)
        val holder = batteryHolder
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        // A null first result stops here with IllegalStateException, so the second dispatch runs
        // only after a non-null first one.
        if ((AppContextHolder.dispatch(
                args,
                755016791,
                first,
                DispatchSeed.next(),
                -755016789,
                second,
                DispatchSeed.next()
            ) as Intent?) == null
        ) {
            throw IllegalStateException("Battery intent unavailable")
        }
        val retryArgs = arrayOf<Any?>(holder)
        val third = DispatchSeed.next()
        val fourth = DispatchSeed.next()
        val batteryStatus = AppContextHolder.dispatch(
            retryArgs,
            755016791,
            third,
            DispatchSeed.next(),
            -755016789,
            fourth,
            DispatchSeed.next()
        ) as Intent?
        val batteryStatusVal = batteryStatus!!.getBooleanExtra(
            BatteryManager.EXTRA_PRESENT,
            false
        )
        // EXTRA_PRESENT falls back to false when the Intent carries no such extra.
        return batteryStatusVal
    }

    companion object {
        var freeMemoryCache: Int = 0
        var readCounter: Int = 0

        // Refreshes the cached free memory value only once every 9741853 calls.
        fun readFreeMemory(): Int {
            // Counter 0 refreshes, so the first call always reads the runtime; counters 1 to
            // 9741852 return the cache and 9741853 refreshes again.
            val current = readCounter
            readCounter = current + 1
            val isRefreshTick = current % 9741853 == 0
            if (!isRefreshTick) return freeMemoryCache
            // toInt keeps only the low 32 bits of the long byte count.
            return Runtime.getRuntime().freeMemory().toInt()
                .also { freeMemoryCache = it }
        }
    }
}

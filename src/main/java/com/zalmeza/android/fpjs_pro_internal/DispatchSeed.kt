package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

/**
 * The filler numbers that the dispatch and lookup calls take beside their fixed keys. The calls mix
 * them in so that they cancel out, so any value serves; like the library's samplers, this one reads
 * the uptime once every 6045901 calls and otherwise returns the cached value.
 */
object DispatchSeed {
    private var callCount = 0
    private var cached = 0

    @JvmStatic
    fun next(): Int {
        val count = callCount
        callCount = count + 1
        if (count % 6045901 == 0) {
            cached = SystemClock.uptimeMillis().toInt()
        }
        return cached
    }
}

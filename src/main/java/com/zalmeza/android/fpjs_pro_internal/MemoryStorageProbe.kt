package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context

/**
 * Reads the device's memory state through the ActivityManager, and hands out the Context that the
 * storage readers look up directories in.
 */
internal class MemoryStorageProbe(private val appContext: Context) {

    /** A fresh snapshot of the memory state on each read. */
    val memoryInfo: ActivityManager.MemoryInfo
        get() = ActivityManager.MemoryInfo().also {
            (appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it)
        }

    fun context(): Context = appContext

    companion object {
        /** Step counters SignalCollector updates as it reads through this class. */
        @JvmField
        var opState = 0

        @JvmField
        var opCounter = 1

        /**
         * Runs one operation on the probe in args[0]. The operation is the sum of the two fixed
         * keys, salt and seed; the other four arguments are filler. 1 gives the memory state.
         */
        @JvmStatic
        fun selectValue(args: Array<Any?>, salt: Int, a: Int, b: Int, seed: Int, c: Int, d: Int): Any? {
            val probe = args[0] as MemoryStorageProbe
            return when (salt + seed) {
                1 -> probe.memoryInfo
                else -> throw IllegalArgumentException("No operation ${salt + seed}")
            }
        }
    }
}

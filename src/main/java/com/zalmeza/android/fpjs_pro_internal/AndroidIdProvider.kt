/*
 * Returns the device's android_id by reading Settings.Secure through the resolver held by the
 * SettingsReader2. A static cache of the process's elapsed CPU time sits beside it and is
 * refreshed only on some calls, gated by a call counter.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.annotation.SuppressLint
import android.os.Process
import android.provider.Settings

/**
 * Reads the device's android_id.
 */
class AndroidIdProvider(
    private val reader: SettingsReader2
) : () -> String {
    @SuppressLint("HardwareIds")
    override fun invoke(): String {
        // The resolver and the returned value are both asserted non-null with !!, so a missing
        // resolver or an absent setting throws NullPointerException instead of returning null.
        return Settings.Secure.getString(
            reader.resolver!!,
            Settings.Secure.ANDROID_ID
        )!!
    }

    companion object {
        private var CounterTag = 0
        private var CPUHoursCached = 0

        // Refreshes the cached value only once every 8692158 calls
        @JvmStatic
        fun cpuTimeInHours(): Int {
            val count = CounterTag
            CounterTag = count + 1

            // The first call (count 0) reads the CPU time. Counts 1 through 8692157 return the
            // cached value, and count 8692158 refreshes it.
            if (count % 8692158 != 0) {
                return CPUHoursCached
            }

            // getElapsedCpuTime returns a Long of milliseconds, and toInt keeps only its low 32
            // bits.
            CPUHoursCached = Process.getElapsedCpuTime().toInt()

            return CPUHoursCached
        }
    }
}

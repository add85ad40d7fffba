/*
 * Reads the battery charge counter from the BatteryManager held by AppContextHolder, using
 * BATTERY_PROPERTY_CHARGE_COUNTER. A missing manager and a reading of Int.MIN_VALUE, which
 * BatteryManager returns for an unsupported property, both end in IllegalStateException instead of
 * a sentinel reaching the caller. invoke calls getChargeCounter, and both methods rewrite the
 * companion's shared stateA and stateB in 0..127. The companion also caches an Int that is
 * refreshed from another class once every 5308730 calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class ChargeCounterProvider(
    @JvmField val holder: AppContextHolder,
) : () -> Int {
    fun getChargeCounter(): Int {
        val entry = (stateB and 0x6f) + (stateB or 0x6f)
        stateA = entry % 128
        if (entry % 2 != 0) {
            holder.batteryManager
            throw NullPointerException()
        }
        val manager = holder.batteryManager
        val chargeCounter: Int
        if (manager != null) {
            stateA = (stateB + 83) % 128
            // BatteryManager reports this property in microampere-hours.
            chargeCounter = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            stateB = (stateA + 3) % 128
        } else {
            val current = stateA
            stateB = ((current xor 0x47) + ((current and 0x47) shl 1)) % 128
            // A null manager is mapped to the same sentinel as an unsupported property, so the
            // single check below covers both cases.
            chargeCounter = Int.MIN_VALUE
        }
        if (chargeCounter != Int.MIN_VALUE) {
            val current = stateB
            val next = (current xor 0x75) + ((current and 0x75) shl 1)
            stateA = next % 128
            if (next % 2 == 0) {
                val latest = stateB
                stateA = ((latest and 0x55) + (latest or 0x55)) % 128
                return chargeCounter
            }
        }
        // Thrown when the reading is the unsupported-property sentinel.
        throw IllegalStateException("Charge counter unavailable")
    }

    override fun invoke(): Int {
        val entry = (stateB and 0x19) + (stateB or 0x19)
        stateA = entry % 128
        if (entry % 2 != 0) {
            getChargeCounter()
            throw NullPointerException()
        }
        val chargeCounter = getChargeCounter()
        val current = stateA
        val next = ((current or 0x5b) shl 1) - (current xor 0x5b)
        stateB = next % 128
        if (next % 2 == 0) {
            81 / 0
        }
        return chargeCounter
    }

    companion object {
        @JvmField
        var callCounter = 0

        @JvmField
        var cachedValue = 0

        // Recomputes the cached value only once every 5308730 calls
        @JvmStatic
        fun nextCallValue(): Int {
            val currentCount = callCounter
            // The first call (count 0) always refreshes. Calls 1 through 5308729 then return the
            // cached value.
            val remainder = currentCount % 5308730
            callCounter = currentCount + 1
            if (remainder != 0) {
                return cachedValue
            }
            cachedValue = com.appsflyer.internal.k_2.d(1931812684)
            return cachedValue
        }

        @JvmField
        var stateA = 0

        @JvmField
        var stateB = 1
    }
}

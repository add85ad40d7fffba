/*
 * Reads the instantaneous battery current through BATTERY_PROPERTY_CURRENT_NOW on the
 * BatteryManager held by AppContextHolder. A missing manager or an Int.MIN_VALUE reading throws
 * IllegalStateException. invoke wraps getCurrentNow, and both methods rewrite the companion's
 * callCounter and stateA within 0..127.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class CurrentNowProvider(
    @JvmField val holder: AppContextHolder,
) : () -> Int {
    fun getCurrentNow(): Int {
        val entry = callCounter
        stateA = ((entry xor 0x2f) + ((entry and 0x2f) shl 1)) % 128
        val manager = holder.batteryManager
        val currentNow = if (manager != null) {
            stateA = (callCounter + 115) % 128
            // The value is in microamperes. Positive values mean net current flows into the
            // battery, and negative values mean it is discharging.
            manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
        } else {
            // Mapping a null manager to the unsupported-property sentinel lets the single check
            // below reject both cases.
            Int.MIN_VALUE
        }
        if (currentNow == Int.MIN_VALUE) {
            throw IllegalStateException("Current now unavailable")
        }
        stateA = (callCounter + 77) % 128
        stateA = (callCounter + 17) % 128
        return currentNow
    }

    override fun invoke(): Int {
        val entry = callCounter
        stateA = ((entry xor 0x4f) + ((entry and 0x4f) shl 1)) % 128
        val currentNow = getCurrentNow()
        val latest = stateA
        val mixed = (latest and 0x6f) + (latest or 0x6f)
        callCounter = mixed % 128
        if (mixed % 2 != 0) {
            throw NullPointerException()
        }
        return currentNow
    }

    companion object {
        @JvmField
        var callCounter = 0

        @JvmField
        var stateA = 1
    }
}

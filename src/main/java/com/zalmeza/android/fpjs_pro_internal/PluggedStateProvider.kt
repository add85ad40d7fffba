/*
 * Returns the EXTRA_PLUGGED value from a battery-status intent obtained through
 * AppContextHolder.dispatch. It throws IllegalStateException when that value is unavailable.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class PluggedStateProvider(private val context: AppContextHolder) : () -> Int {

    override fun invoke(): Int {
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val batteryStatus: Intent? = AppContextHolder.dispatch(
            arrayOf<Any?>(context), 755016791, first, DispatchSeed.next(),
            -755016789, second, DispatchSeed.next()
        ) as Intent?

        val pluggedState = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
        // -1 covers both a null intent and a missing extra, so both throw; 0, meaning not plugged,
        // is returned as is.
        if (pluggedState < 0) {
            throw IllegalStateException("Plugged source unavailable")
        }
        return pluggedState
    }
}

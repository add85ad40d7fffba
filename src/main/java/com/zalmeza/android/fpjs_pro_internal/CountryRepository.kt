/*
 * Returns the battery temperature extra from the battery-status Intent that
 * AppContextHolder.dispatch yields. It uses the same four-seed dispatch call as
 * BatteryHealthProvider.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class CountryRepository(private val appContextHolder: AppContextHolder) : () -> Int {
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
            BatteryManager.EXTRA_TEMPERATURE,
            -1
        ) ?: -1

        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so a reading of 0 passes. Any
        // negative reading throws, for example -15 (-1.5 °C), as do a null Intent and a missing
        // extra, which become -1.
        if (value < 0) {
            throw IllegalStateException("Temperature unavailable")
        }

        return value
    }
}

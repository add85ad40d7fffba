/*
 * Returns the battery technology string from the battery-status Intent that
 * AppContextHolder.dispatch yields. It uses the same four-seed call as the other battery readers.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class TechnologyProvider(private val appContextHolder: AppContextHolder) : () -> String {
    override fun invoke(): String {
        // The intent is fetched through the holder's encoded accessor
        val firstSeed = DispatchSeed.next()
        val secondSeed = DispatchSeed.next()
        val batteryStatus: Intent? = AppContextHolder.dispatch(
            arrayOf<Any?>(appContextHolder),
            755016791,
            firstSeed,
            DispatchSeed.next(),
            -755016789,
            secondSeed,
            DispatchSeed.next()
        ) as Intent?
        val technology = batteryStatus?.getStringExtra(
            BatteryManager.EXTRA_TECHNOLOGY
        ) ?: throw IllegalStateException("Technology unavailable")

        return technology
    }
}

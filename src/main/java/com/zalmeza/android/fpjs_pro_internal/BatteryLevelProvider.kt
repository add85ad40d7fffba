/*
 * Computes battery charge as a whole percentage. It fetches a battery-status intent through
 * AppContextHolder.dispatch twice, reading EXTRA_LEVEL from the first and EXTRA_SCALE from the
 * second, with -1 standing in for a missing intent or extra.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class BatteryLevelProvider(private val context: AppContextHolder) : () -> Int {
    override fun invoke(): Int {
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        val batteryStatus =
            AppContextHolder.dispatch(
                arrayOf<Any?>(context), 755016791, first, DispatchSeed.next(),
                -755016789, second, DispatchSeed.next()
            ) as Intent?
        val level =
            batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val third = DispatchSeed.next()
        val fourth = DispatchSeed.next()
        val scaleStatus =
            AppContextHolder.dispatch(
                arrayOf<Any?>(context), 755016791, third, DispatchSeed.next(),
                -755016789, fourth, DispatchSeed.next()
            ) as Intent?
        val scale =
            scaleStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // A missing level, or a zero or missing scale, throws rather than returning a misleading
        // value; a positive scale also rules out division by zero.
        if (level < 0 || scale <= 0) {
            throw IllegalStateException("Level or scale unavailable")
        }
        // Integer division truncates: level 37 at scale 50 gives 3700 / 50 = 74, and level 1 at
        // scale 3 gives 33.
        return (level * 100) / scale
    }
}

/*
 * Reports battery voltage from the battery status intent that AppContextHolder supplies.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.os.BatteryManager

internal class BatteryVoltageProvider(private val intentSource: AppContextHolder) : () -> Int {
    override fun invoke() = intentSource.getBatteryStatus().getVoltage()
}

private fun Intent?.getVoltage(): Int {
    // A null intent or a missing extra both yield -1, which the check below turns into a throw.
    val voltageLevel = this?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) ?: -1
    return if (voltageLevel < 0) throw IllegalStateException(
        "Voltage unavailable"
    )
    else voltageLevel
}

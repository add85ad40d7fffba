package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.util.DisplayMetrics

/**
 * Holds the application Context that the device signals are read through.
 */
class AppContextHolder(@JvmField val context: Context) {

    val packageManager: PackageManager
        get() = context.packageManager

    /** The system BatteryManager, or null where the device has none. */
    val batteryManager: BatteryManager?
        get() = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?

    fun displayMetrics(): DisplayMetrics = context.resources.displayMetrics

    /** The sticky battery broadcast, or null when there is none. */
    fun getBatteryStatus(): Intent? = BatteryChangedIntentProvider(this)()

    companion object {
        @JvmStatic
        fun displayOf(holder: AppContextHolder): DisplayMetrics = holder.displayMetrics()

        /**
         * Runs one operation on the holder in args[0]. The operation is the sum of the two fixed
         * keys, salt and seed; the other four arguments are filler. 2 gives the battery broadcast
         * and 3 the Context.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, salt: Int, a: Int, b: Int, seed: Int, c: Int, d: Int): Any? {
            val holder = args[0] as AppContextHolder
            return when (salt + seed) {
                2 -> holder.getBatteryStatus()
                3 -> holder.context
                else -> throw IllegalArgumentException("No operation ${salt + seed}")
            }
        }
    }
}

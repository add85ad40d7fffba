/*
 * Obtains a Context through AppContextHolder.dispatch and registers a null receiver for the
 * battery-changed action to read the current sticky battery intent. Any exception along the way
 * yields null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

internal class BatteryChangedIntentProvider(private val context: AppContextHolder) : () -> Intent? {

    override fun invoke(): Intent? = try {
        val first = DispatchSeed.next()
        val second = DispatchSeed.next()
        registerBatteryReceiver(
            AppContextHolder.dispatch(
                arrayOf<Any?>(context), 2118540089, first, DispatchSeed.next(),
                -2118540086, second, DispatchSeed.next()
            ) as Context,
            IntentFilter("android.intent.action.BATTERY_CHANGED")
        )
    } catch (e: Throwable) {
        null
    }

    /**
     * A null receiver subscribes nothing, so the call only returns the current sticky intent, or
     * null if there is none.
     */
    private fun registerBatteryReceiver(context: Context, intentFilter: IntentFilter): Intent? =
        context.registerReceiver(null, intentFilter)
}

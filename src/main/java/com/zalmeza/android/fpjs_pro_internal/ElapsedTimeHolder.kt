/*
 * Holds an elapsed-time label read once from ConstantsRegistry. Its initializer moves
 * LocationProvider.callCount forward by two and reads SystemClock.elapsedRealtime whenever the
 * count before an increment is a multiple of 9214937.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.SystemClock

internal object ElapsedTimeHolder {
    @JvmField
    var counter = 0

    @JvmField
    var state = 1

    @JvmField
    val ELAPSED_LABEL: String = ConstantsRegistry.ElapsedHolderLabel.instance.asString()

    init {
        // Because this counter belongs to LocationProvider, loading this object shifts when the
        // next multiple of 9214937 is reached for LocationProvider as well.
        val firstCount = LocationProvider.callCount
        val firstRemainder = firstCount % 9214937
        LocationProvider.callCount = firstCount + 1
        if (firstRemainder == 0) {
            SystemClock.elapsedRealtime()
        }
        val secondCount = LocationProvider.callCount
        val secondRemainder = secondCount % 9214937
        LocationProvider.callCount = secondCount + 1
        if (secondRemainder == 0) {
            SystemClock.elapsedRealtime()
        }
    }
}

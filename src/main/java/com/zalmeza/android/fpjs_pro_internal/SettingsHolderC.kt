/*
 * Exposes two counters and a string read once from ConstantsRegistry.PivotHolderG; initialization
 * throws NullPointerException when k_2.z(0, -120, 1, 2) returns 0.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.appsflyer.internal.k_2

object SettingsHolderC {
    @JvmField
    var tempCounterA = 0

    @JvmField
    var tempCounterB = 1

    @JvmField
    val defaultValue: String = ConstantsRegistry.PivotHolderG.instance.stringValue()

    init {
        if (k_2.z(0, -120, 1, 2) == 0) {
            throw NullPointerException()
        }
    }

}

/*
 * Exposes two counters and a string read once from ConstantsRegistry.PivotHolderD; initialization
 * throws NullPointerException when k_2.z(1, -20, 1, 2) is nonzero.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.appsflyer.internal.k_2

object BaseResultScope {
    @JvmField
    var tempCounterA = 0

    @JvmField
    var tempCounterB = 1

    @JvmField
    val defaultValue: String = ConstantsRegistry.PivotHolderD.instance.stringValue()

    init {
        if (k_2.z(1, -20, 1, 2) != 0) {
            throw NullPointerException()
        }
    }
}

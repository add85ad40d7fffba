/*
 * Holds pivotY, resolved once from ConstantsRegistry on first access; its initializer throws
 * NullPointerException whenever k_2.z(1, -28, 1, 2) returns nonzero.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.appsflyer.internal.k_2

object ConfigHolderV3 {

    @JvmField
    var counterA: Int = 0

    @JvmField
    var counterB: Int = 1

    @JvmField
    val pivotY: String = ConstantsRegistry.ConfigHolderV3Key.entry.resolve()

    init {
        if (k_2.z(1, -28, 1, 2) != 0) {
            throw NullPointerException()
        }
    }

}

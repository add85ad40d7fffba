/*
 * Holds pivotY, resolved once from ConstantsRegistry on first access; (105 shl 1) - 105 is 105,
 * which is odd, so the init branch is skipped.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConfigHolder {

    @JvmField
    var counterA: Int = 0

    @JvmField
    var counterB: Int = 1

    @JvmField
    val pivotY: String = ConstantsRegistry.ConfigHolderKey.entry.resolve()

    init {
        if (((105 shl 1) - 105) % 2 == 0) {
            val quotient = 76 / 0
        }
    }

}

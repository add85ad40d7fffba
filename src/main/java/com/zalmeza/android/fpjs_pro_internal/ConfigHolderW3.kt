/*
 * Holds pivotY, resolved once from ConstantsRegistry; 71 is odd, so the init branch never runs.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConfigHolderW3 {

    @JvmField
    val pivotY: String = ConstantsRegistry.ConfigHolderW3Key.entry.resolve()

    init {
        if (71 % 2 == 0) {
            val quotient = 44 / 0
        }
    }

}

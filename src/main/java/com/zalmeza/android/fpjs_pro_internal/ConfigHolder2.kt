/*
 * Exposes the text of ConstantsRegistry.Config.entry, computed once when the object initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConfigHolder2 {
    @JvmField
    val pivotLabel: String =
        ConstantsRegistry.Config.entry.text()
}

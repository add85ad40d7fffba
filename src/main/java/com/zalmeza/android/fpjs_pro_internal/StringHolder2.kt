/*
 * Exposes the text of ConstantsRegistry.Labels.entry, computed once when the object initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

object StringHolder2 {
    @JvmField
    val pivotLabel: String =
        ConstantsRegistry.Labels.entry.text()
}

/*
 * Exposes the text of ConstantsRegistry.Profile.entry, computed once when the object initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

object ProfileHolder {
    @JvmField
    val pivotLabel: String =
        ConstantsRegistry.Profile.entry.text()
}

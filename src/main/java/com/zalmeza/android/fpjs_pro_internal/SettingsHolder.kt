/*
 * Exposes the text of ConstantsRegistry.Settings.entry, computed once when the object initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

object SettingsHolder {
    @JvmField
    val pivotLabel: String = ConstantsRegistry.Settings.entry.text()
}

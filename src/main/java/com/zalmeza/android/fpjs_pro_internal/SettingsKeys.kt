/*
 * Holds one storage key, computed once from ConstantsRegistry.tagC when the object is first
 * accessed.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object SettingsKeys {
    val PUBLIC_API_STORAGE_KEY = ConstantsRegistry.tagC.entry.pivotValue()
}

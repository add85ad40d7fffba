/*
 * Holds one storage key, computed once from ConstantsRegistry.tagQ when the object is first
 * accessed.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConfigKeys {
    val PUBLIC_API_STORAGE_KEY = ConstantsRegistry.tagQ.entry.pivotValue()
}

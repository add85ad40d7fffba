/*
 * Exposes one label string, resolved once from ConstantsRegistry when the object is first
 * initialized.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ConstantsHolder3 {
    @JvmField
    val ELAPSED_REAL_TIME_LABEL: String = ConstantsRegistry.Holder3Label.instance.asString()
}

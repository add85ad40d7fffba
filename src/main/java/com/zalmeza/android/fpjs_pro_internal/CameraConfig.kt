/*
 * Holds one string, read once from ConstantsRegistry.PivotHolderE when the object initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

object CameraConfig {

    @JvmField
    val defaultValue: String = ConstantsRegistry.PivotHolderE.instance.stringValue()
}

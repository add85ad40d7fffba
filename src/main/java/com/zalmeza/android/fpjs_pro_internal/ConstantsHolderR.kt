/*
 * Reads the R registry string on first access into a static field.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConstantsHolderR {
    @JvmField
    val value: String = ConstantsRegistry.HolderRValue.instance.value()
}

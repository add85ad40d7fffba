/*
 * Caches one registry string in a static field on first load.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConstantsHolderP {
    @JvmField
    val value: String = ConstantsRegistry.HolderPValue.instance.value()
}

/*
 * Holds the registry's Q string as a static field, fetched once.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConstantsHolderQ {
    @JvmField
    val value: String = ConstantsRegistry.HolderQValue.instance.value()
}

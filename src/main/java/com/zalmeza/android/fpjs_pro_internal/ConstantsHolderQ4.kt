/*
 * Loads the Q4 registry string once and exposes it as a static field.
 */
package com.zalmeza.android.fpjs_pro_internal

object ConstantsHolderQ4 {
    @JvmField
    val value: String = ConstantsRegistry.HolderQ4Value.instance.value()
}

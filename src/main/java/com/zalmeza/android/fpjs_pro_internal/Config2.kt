/*
 * Holds one value taken from ConstantsRegistry when the object first initializes.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object Config2 {
    val pivot = ConstantsRegistry.ConfigPivot.setPivotYN16904()
}

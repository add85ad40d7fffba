package com.zalmeza.android.fpjs_pro_internal

internal object Config2 {
    /**
     * Computed once, on first access to Config2, then reused.
     */
    val pivot = K17305.w6_2.e.setPivotYN16904()
}

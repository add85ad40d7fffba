/*
 * Converts a number to Long and reports whether it is zero; collectSignals rejects such values.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ZeroLongCheck : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? =
        isZero((p1 as kotlin.Number).toLong())

    fun isZero(value: Long): Boolean {
        return value == 0L
    }
}

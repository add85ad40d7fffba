/*
 * Stateless predicate that is true only when the given Int is zero.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ZeroIntPredicate : (Int) -> Boolean {
    override fun invoke(int: Int) = int == 0
}

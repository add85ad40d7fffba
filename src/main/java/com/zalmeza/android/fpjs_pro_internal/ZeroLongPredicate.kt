/*
 * Stateless predicate that is true only when the given Long is zero.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ZeroLongPredicate : (Long) -> Boolean {
    override fun invoke(long: Long) = long == 0L
}

/*
 * A reusable String predicate that returns true only for the empty string.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IsEmptyCheck : (String) -> Boolean {
    override fun invoke(value: String): Boolean = value.isEmpty()
}

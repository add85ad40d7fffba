/*
 * Returns true only for a zero-length string, after invoke casts its argument to String.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object EmptyStringCheck : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? =
        isEmptyString(p1 as String)

    fun isEmptyString(status: String): Boolean {
        return status.isEmpty()
    }
}

/*
 * Returns true for an empty string and false otherwise; invoke's String cast throws on any other
 * argument type.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object NullableStringCheck : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? =
        isEmptyOrNull(p1 as String)

    fun isEmptyOrNull(str: String): Boolean {
        if (str.isEmpty()) {
            return true
        } else {
            return false
        }
    }
}

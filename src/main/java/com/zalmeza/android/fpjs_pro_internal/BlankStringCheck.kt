/*
 * Returns true for an empty string; invoke's String cast throws on other types.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BlankStringCheck : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? =
        isEmptyFlag(p1 as String)

    fun isEmptyFlag(source: String): Boolean {
        return source.isEmpty()
    }
}

/*
 * Returns true when the input string is empty, which makes collectApi reject the value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringEmptyCheck : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? =
        isEmptyInput(p1 as String)

    fun isEmptyInput(input: String): Boolean {
        return input.isEmpty()
    }
}

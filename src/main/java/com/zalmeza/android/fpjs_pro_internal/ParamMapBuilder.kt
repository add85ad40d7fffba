/*
 * Turns a StringPair into a two-entry map, storing first and second under the keyFirst and
 * keySecond registry keys.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ParamMapBuilder : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? =
        buildParams(p1 as StringPair)

    fun buildParams(entry: StringPair): Map<String, String> = 
        mapOf(
            ConstantsRegistry.keyFirst.entry.key() to entry.first,
            ConstantsRegistry.keySecond.entry.key() to entry.second
        )
}

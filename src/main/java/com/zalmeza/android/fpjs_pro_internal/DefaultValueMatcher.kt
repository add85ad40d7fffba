/*
 * Compares a CpuInfo2 with a freshly created CpuInfo2.create() instance using equals and returns
 * true on a match.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object DefaultValueMatcher : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? =
        matchesDefault(p1 as CpuInfo2)

    fun matchesDefault(value: CpuInfo2): Boolean {
        val default = CpuInfo2.create()
        return value == default
    }
}

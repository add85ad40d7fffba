package com.zalmeza.android.fpjs_pro_internal

internal object DefaultValueMatcher : (Any?) -> Any? {
    public override fun invoke(p1: Any?): Any? =
        matchesDefault(p1 as FingerprintSignals)

    /**
     * A value equal to a freshly created default counts as missing.
     */
    fun matchesDefault(value: FingerprintSignals): Boolean {
        val default = FingerprintSignals.create()
        return value == default
    }
}

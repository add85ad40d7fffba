package com.zalmeza.android.fpjs_pro_internal

/**
 * Header pairs and groups of attribute pairs read for the fingerprint signal; GroupingMapper splits
 * the attributes into those common to every group and the rest.
 */
internal data class FingerprintSignals(
    val headers: List<Pair<String, String>>,
    val attributes: List<List<Pair<String, String>>>,
) {
    companion object {
        /** The default: no headers and no attribute groups, which counts as missing. */
        fun create(): FingerprintSignals = FingerprintSignals(emptyList(), emptyList())
    }
}

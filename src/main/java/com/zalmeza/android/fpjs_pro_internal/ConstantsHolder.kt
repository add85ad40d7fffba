/*
 * Holds two shared counters and a pivot seed key that is built once, when the object is first
 * used.
 */
package com.zalmeza.android.fpjs_pro_internal


internal object ConstantsHolder {
    @JvmField
    var branchCounter = 0

    @JvmField
    var branchState = 1

    /**
     * Created before the init block runs, because Kotlin initialises in declaration order.
     */
    @JvmField
    val botdSeedKey = ConstantsRegistry.SeedKey.createPivotKey()

    init {
        // Condition is constant false
        if ((1 + 49) % 2 != 0) {
            @Suppress("UNUSED_VARIABLE", "DIVISION_BY_ZERO")
            val unused = 97 / 0
        }
    }
}

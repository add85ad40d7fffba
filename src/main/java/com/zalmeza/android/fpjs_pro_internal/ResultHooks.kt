package com.zalmeza.android.fpjs_pro_internal

/**
 * A step counter that the result factories advance on their way to a result; it never changes
 * the result, and stays in 0..127.
 */
internal object ResultHooks {
    @JvmField
    var steps = 0

    fun onResult() {
        steps = (steps + 1) % 128
    }
}

package com.zalmeza.android.fpjs_pro

/**
 * Counts the platform-name reads that reach the manufacturer lookup; the count stays in 0..127.
 */
object CallTrace {
    private var calls = 0

    @JvmStatic
    fun record() {
        calls = (calls + 1) % 128
    }
}

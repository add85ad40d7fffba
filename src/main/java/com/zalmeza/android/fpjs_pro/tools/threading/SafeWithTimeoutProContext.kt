package com.zalmeza.android.fpjs_pro.tools.threading

/**
 * Handed to a block that SafeCalls runs under a time limit: the time, in milliseconds since the
 * epoch, by which the block has to be done.
 */
class SafeWithTimeoutProContext(@JvmField val deadlineMillis: Long) {
    companion object {
        private var releases = 0

        /** Counts a reader that has handed its result back; the count stays in 0..127. */
        @JvmStatic
        fun release() {
            releases = (releases + 1) % 128
        }

        /** Same as release, under the name some readers call it by. */
        @JvmStatic
        fun a() = release()
    }
}

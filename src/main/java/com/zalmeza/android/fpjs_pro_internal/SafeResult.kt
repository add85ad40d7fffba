/*
 * Base of the Ok/Err result type, with a counter-gated cached integer in its companion.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class SafeResult<out V, out E> {
    companion object {
        private var callCount = 0
        private var cached = 0

        // Refreshes the cached value only once every 7105808 calls
        @JvmStatic
        fun cachedValue(): Int {
            val count = callCount
            callCount = count + 1
            // The refresh runs on the first call, when count is 0, and then on every 7105808th
            // call.
            if (count % 7105808 != 0) return cached
            cached = com.appsflyer.internal.k_2.d(1006171974)
            return cached
        }
    }
}

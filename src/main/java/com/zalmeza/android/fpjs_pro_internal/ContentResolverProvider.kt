/*
 * Hands out the held Context's ContentResolver, so an instance can serve as a function from
 * SafeWithTimeoutProContext to ContentResolver. invoke just forwards to getContentResolver. The
 * companion keeps a cached uptime that is refreshed only once every 8854269 calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import android.os.SystemClock
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ContentResolverProvider(
    @JvmField val context: Context
) : (SafeWithTimeoutProContext) -> ContentResolver {
    override operator fun invoke(safeContext: SafeWithTimeoutProContext): ContentResolver {
        return getContentResolver(safeContext)
    }

    fun getContentResolver(safeContext: SafeWithTimeoutProContext): ContentResolver {
        return context.contentResolver
    }

    companion object {
        @JvmField
        var callCounter = 0

        @JvmField
        var cachedValue = 0

        // Refreshes the cached uptime only once every 8854269 calls
        @JvmStatic
        fun nextUptime(): Int {
            val currentCount = callCounter
            val remainder = currentCount % 8854269
            callCounter = currentCount + 1
            if (remainder == 0) {
                // toInt keeps the low 32 bits of the millisecond uptime. An uptime above about
                // 24.8 days (2147483647 ms) therefore wraps to a negative value.
                cachedValue = SystemClock.uptimeMillis().toInt()
            }
            return cachedValue
        }
    }
}

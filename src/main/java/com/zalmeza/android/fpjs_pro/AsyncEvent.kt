/*
 * Keeps one shared elapsed-time value that is only sometimes refreshed, plus a suspend helper that
 * passes dashboard events to the event's own send method.
 */
package com.zalmeza.android.fpjs_pro

import android.os.SystemClock

internal abstract class AsyncEvent {
    companion object {
        @JvmField
        var cachedElapsedTime = 0
        @JvmField
        var callCount = 0

        @JvmStatic
        fun getTimestamp(): Int {
            // The count is read before the increment, so call 0 reads the clock and the next
            // 5695001 calls return the cached value.
            val count = callCount
            callCount++
            if (count % 5695002 == 0) {
                cachedElapsedTime = SystemClock.elapsedRealtime().toInt()
            }
            return cachedElapsedTime
        }

        @JvmStatic
        suspend fun sendEvent(
            event: DashboardEvent,
            value: Int,
            extras: Map<String, Any> = emptyMap(),
            label: String = ""
        ) {
            event.sendInternal(value, extras = extras, label = label)
        }
    }
}

/*
 * Tracks a deadline of creation time plus timeout and reports the milliseconds remaining, or null.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class TimestampDelta private constructor(startTime: Long?, private val sumMillis: Long?) {

    fun delta(): Long? {
        val end = sumMillis ?: return null
        // The result goes negative past the deadline: an end of 5000 and a current time of 5200
        // give -200.
        return end - (CommonUtils.currentTimeMillis() ?: return null)
    }

    companion object Factory {
        fun create(timeoutMs: Int?): TimestampDelta {
            val now = CommonUtils.currentTimeMillis()
            return TimestampDelta(now, if (now != null && timeoutMs != null) now + timeoutMs else null)
        }
    }
}

package com.ixrevan.sentry

/**
 * A crash report: the thread it happened on, the throwable and the SDK's extra text.
 */
data class CrashEvent(
    val threadName: String,
    val throwable: Throwable,
    val extra: String?,
    val timestamp: Long,
)

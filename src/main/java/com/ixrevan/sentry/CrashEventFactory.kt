package com.ixrevan.sentry

import com.ixrevan.sns.internal.core.exception.ExceptionFilter

/**
 * Makes crash reports only of crashes that went through the SDK's own classes (as [filter] tells);
 * other crashes belong to the host app and give none.
 */
class CrashEventFactory(private val filter: ExceptionFilter) {

    fun createEvent(thread: Thread, throwable: Throwable, extra: String?): CrashEvent? {
        if (!filter.hasMatchingStackTrace(throwable)) return null
        return CrashEvent(thread.name, throwable, extra, System.currentTimeMillis())
    }
}

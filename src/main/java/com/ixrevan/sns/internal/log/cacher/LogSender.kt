package com.ixrevan.sns.internal.log.cacher

import com.ixrevan.sentry.CrashEvent
import com.ixrevan.sns.internal.features.data.model.common.LogParams

/**
 * Delivers the SDK's log entries and crash reports.
 */
interface LogSender {

    suspend fun send(params: LogParams)

    suspend fun send(event: CrashEvent)
}

/*
 * Tests crash reporting. CrashEventFactory turns a throwable into an event only in the cases where
 * an SDK class appears. UncaughtExceptionLogger builds log parameters from the throwable's frame
 * and message.
 */
package com.ixrevan.sns

import com.ixrevan.sentry.CrashEventFactory
import com.ixrevan.sns.internal.core.exception.ExceptionFilter
import com.ixrevan.sns.internal.core.exception.UncaughtExceptionLogger
import com.ixrevan.sns.internal.log.cacher.LogSender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class CrashReportingTest {

    private fun thrownAt(className: String, cause: Throwable? = null) = IllegalStateException("boom", cause).apply {
        // A single synthetic frame controls both the filter's match and the logged location.
        stackTrace = arrayOf(StackTraceElement(className, "run", "Step.kt", 42))
    }

    @Test
    fun onlyCrashesThroughTheSdkAreReported() {
        val factory = CrashEventFactory(ExceptionFilter(setOf("com.ixrevan.sns.")))
        val thread = Thread.currentThread()
        // A throwable whose frame sits in app code and has no cause gives no event.
        assertNull(factory.createEvent(thread, thrownAt("app.MainActivity"), null))
        // The top frame is in app code, but the cause was thrown in an SDK class, and that is
        // enough for an event.
        assertNotNull(factory.createEvent(thread, thrownAt("app.MainActivity", thrownAt("com.ixrevan.sns.Step")), null))
        // With no prefixes, even an SDK frame is not reported.
        assertNull(CrashEventFactory(ExceptionFilter(emptySet())).createEvent(thread, thrownAt("com.ixrevan.sns.Step"), null))
    }

    @Test
    fun uncaughtExceptionLogNamesWhereItHappened() {
        // The sender does nothing, because buildLogParams only builds the parameters and needs no
        // delivery.
        val params = UncaughtExceptionLogger(object : LogSender {
            override suspend fun send(params: com.ixrevan.sns.internal.features.data.model.common.LogParams) = Unit
            override suspend fun send(event: com.ixrevan.sentry.CrashEvent) = Unit
        }).buildLogParams(thrownAt("com.ixrevan.sns.Step"), null)
        // The location is file:line of the frame, which is Step.kt and 42 here.
        assertEquals("Step.kt:42", params.location)
        assertEquals("", params.details)
        assertEquals("boom", params.message)
        assertNotNull(params.timestamp)
    }
}

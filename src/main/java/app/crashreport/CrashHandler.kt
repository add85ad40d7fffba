/*
 * Handles uncaught exceptions by logging and submitting a crash report, but only when some frame
 * in the throwable's cause chain matches StackTraceFilter. It then passes the exception on to the
 * previously installed handler, if there is one.
 */
package app.crashreport

import collection.BoundedList
import report.ReportType
import util.ErrorLogger
import util.ErrorReports
import util.StackTraceFilter

class CrashHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        if (containsTrackedFrame(ex)) {
            ErrorLogger.log(ex)
            ErrorReports.create(ex, ReportType.CrashReport).submit()
        }

        // Delegation runs whether or not a report was made, so the default crash behaviour is
        // kept.
        defaultHandler?.uncaughtException(thread, ex)
    }

    // Walks the cause chain and checks every stack frame of each throwable.
    private fun containsTrackedFrame(ex: Throwable?): Boolean {
        var throwable = ex
        var lastThrowable: Throwable? = null

        // The identity check against the previous throwable ends the walk when a throwable is its
        // own cause.
        while (throwable != null && throwable !== lastThrowable) {
            for (element in throwable.stackTrace) {
                if (StackTraceFilter.matches(element)) {
                    return true
                }
            }

            lastThrowable = throwable
            throwable = throwable.cause
        }

        return false
    }

    companion object {
        @JvmField
        var instance: CrashHandler? = null

        @JvmField
        val recentErrors = BoundedList(10)
    }
}

// Stand-in for Firebase Crashlytics' crash-time report sending (the controller's settings
// continuation, the controller, its reporting coordinator and background worker; no registry here
// serves Crashlytics). Only the members that the app's merged class (app.dispatch
// MultiComponentHolder's settings continuation) calls.
package reports

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

/** What the settings continuation holds: the uploader that sends the reports once settings arrive. */
class ReportController(@JvmField val uploader: ReportUploader)

/** Runs the reports' work on its executor. */
class ReportWorker(@JvmField val executor: Executor)

/**
 * Holds the reports written at crash time ([pending]) until they are sent; [send] delivers one
 * report and answers whether it was accepted.
 */
class ReportCoordinator(private val pending: MutableList<Report>, private val send: (Report) -> Boolean) {

    /**
     * On [executor], sends the pending reports of [sessionId] (of every session when null); the
     * ones accepted leave the queue, the others stay for the next call.
     */
    fun submitReports(executor: Executor, sessionId: String?): Task<Void> {
        val done = TaskCompletionSource<Void>()
        executor.execute {
            try {
                val batch = synchronized(pending) { pending.filter { sessionId == null || it.sessionId == sessionId } }
                val sent = batch.filter(send)
                synchronized(pending) { pending.removeAll(sent.toSet()) }
                done.setResult(null)
            } catch (e: Exception) {
                done.setException(e)
            }
        }
        return done.task
    }
}

/** One crash report of a session. */
class Report(@JvmField val sessionId: String, @JvmField val payload: String)

/**
 * Sends the reports: the recorded app-exception events ([exceptionEvents], their times) go to
 * [logEvent] and the reports to the coordinator.
 */
class ReportUploader(
    @JvmField val coordinator: ReportCoordinator,
    @JvmField val worker: ReportWorker,
    private val exceptionEvents: MutableList<Long>,
    private val logEvent: (Long) -> Unit,
) {

    companion object {
        /** On the uploader's worker, logs each recorded app-exception event once. */
        @JvmStatic
        fun logEvents(uploader: ReportUploader): Task<Void> {
            val done = TaskCompletionSource<Void>()
            uploader.worker.executor.execute {
                val events = synchronized(uploader.exceptionEvents) {
                    uploader.exceptionEvents.toList().also { uploader.exceptionEvents.clear() }
                }
                events.forEach(uploader.logEvent)
                done.setResult(null)
            }
            return done.task
        }
    }
}

package app.ui.click

import com.jalronex.application.App

/**
 * A task posted to a Handler; [kind] picks what it runs on [target].
 *
 * 29: App.onCreate posts it to the main looper, so the application's start-up tasks begin once
 * onCreate has returned. The countdown tick that app/keyboard/PeriodicRefresher posts (27) comes
 * with the OTP timer's part.
 */
class DeferredTaskRunner(private val kind: Int, private val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            29 -> (target as App).startAsyncTasks()
        }
    }
}

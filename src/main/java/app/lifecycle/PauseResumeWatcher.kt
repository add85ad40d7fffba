package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Lifecycle watcher that calls [onCancelled] once the caller activity is resumed after
 * having been paused, and then unregisters itself. It also unregisters itself when the
 * caller activity is destroyed.
 */
class PauseResumeWatcher(
    val callerActivity: Activity,
    private val onCancelled: () -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * Set only by a pause of the caller. A resume before any pause, such as the first one after
     * creation, is ignored.
     */
    private var paused = false

    init {
        callerActivity.application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {
        // Identity comparison: another instance of the same activity class, such as a recreated
        // one, is not the caller.
        if (activity === callerActivity) {
            paused = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity === callerActivity && paused) {
            // Stop listening for further resume events
            callerActivity.application.unregisterActivityLifecycleCallbacks(this)
            // Runs at most once, because the watcher is unregistered just before.
            onCancelled()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === callerActivity) {
            callerActivity.application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}

/*
 * Passes each activity created from saved state to onRecreated when its exact runtime class is
 * callerClass and it implements RecreatableActivity; subclasses of callerClass do not match, and
 * other lifecycle events are ignored.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.activity.contract.RecreatableActivity

class ActivityRecreatedWatcher(
    @JvmField val application: Application,
    private val callerClass: Class<*>,
    private val onRecreated: (RecreatableActivity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * Nothing here unregisters, so callbacks keep arriving until the owner unregisters this object
     * through application.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A saved state means the caller activity was recreated.
        if (savedInstanceState != null
            && activity::class.java == callerClass
            && activity is RecreatableActivity
        ) {
            onRecreated(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
}

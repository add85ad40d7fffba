package webview

import address.ui.CallbackAdapter
import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Listens for the lifecycle callbacks of a hosting Activity.
 * Can be used to detect when the host Activity is recreated or destroyed (due to configuration changes or being finished).
 *
 * @param hostActivity The Activity instance to monitor for lifecycle changes.
 * @param onHostActivityDestroyed Callback to invoke when the target Activity is destroyed.
 */
internal class ActivityDestroyListener(
    private val hostActivity: Activity,
    private val onHostActivityDestroyed: CallbackAdapter
) : Application.ActivityLifecycleCallbacks {

    /**
     * Initializes the listener by registering itself to receive Activity lifecycle callbacks.
     */
    init {
        // Registration happens on construction, so each instance stays registered until the host
        // Activity is destroyed.
        hostActivity.application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Called when any Activity is created. No-op in this implementation.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    /**
     * Called when any Activity is started. No-op in this implementation.
     */
    override fun onActivityStarted(activity: Activity) = Unit
    /**
     * Called when any Activity is resumed. No-op in this implementation.
     */
    override fun onActivityResumed(activity: Activity) = Unit
    /**
     * Called when any Activity is paused. No-op in this implementation.
     */
    override fun onActivityPaused(activity: Activity) = Unit
    /**
     * Called when any Activity is stopped. No-op in this implementation.
     */
    override fun onActivityStopped(activity: Activity) = Unit
    /**
     * Called when any Activity saves its instance state. No-op in this implementation.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    /**
     * Called when an Activity is destroyed. If it is the target Activity, determines the reason for destruction,
     * stops listening and notifies the callback.
     *
     * @param activity The Activity that was destroyed.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Callbacks arrive for every Activity in the application, so any Activity other than the
        // monitored one is ignored.
        if (activity != hostActivity) return

        // Configuration change is tested first, so an Activity that is both changing configuration
        // and finishing is reported as RECREATION.
        val destroyReason = when {
            activity.isChangingConfigurations -> ActivityDestroyReason.RECREATION
            activity.isFinishing -> ActivityDestroyReason.FINISH
            else -> ActivityDestroyReason.OTHER
        }

        // Unregistering before notifying means the callback runs at most once, and the Application
        // stops holding a reference to this listener and its Activity.
        hostActivity.application.unregisterActivityLifecycleCallbacks(this)
        onHostActivityDestroyed(destroyReason)
    }

}

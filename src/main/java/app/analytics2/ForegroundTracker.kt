/*
 * Counts started activities to notice the app coming back from the background. When that happens
 * it calls onResume with the started BaseBindingActivity and the milliseconds since the app went
 * to the background.
 */
package app.analytics2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.sellbankaccounts.BankAccountsLambda
import app.ui.fragments.BaseBindingActivity

class ForegroundTracker(
    private val onResume: BankAccountsLambda
) : Application.ActivityLifecycleCallbacks {

    private var activityCount = 0
    private var lastBackgroundledAt = 0L

    override fun onActivityStarted(activity: Activity) {
        if (activity !is BaseBindingActivity<*>) {
            activityCount++
            return
        }

        // Only a BaseBindingActivity starting while nothing else is started counts as a return;
        // other activities just raise the count.
        if (activityCount == 0) {
            val awayMs = System.currentTimeMillis() - lastBackgroundledAt
            onResume(activity, awayMs)
        }
        activityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        // Every stop lowers the count to match every start, but only a BaseBindingActivity stop
        // records the background time.
        activityCount--
        if (activity !is BaseBindingActivity<*>) return

        if (activityCount == 0) {
            lastBackgroundledAt = System.currentTimeMillis()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

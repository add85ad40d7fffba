/*
 * Registers a process-wide lifecycle observer once the analytics instance attaches this plugin,
 * and passes every event through unchanged. setup stores the analytics reference first, then posts
 * the observer registration to a handler instead of adding it inline.
 */
package app.analytics.plugins

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.platform.Plugin
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.Settings
import app.payment4.CvvTokenizer
import browser.OnPostRunnable
import observers.DispatchingObserver

@Suppress("unused")
class AnalyticsPlugin : Plugin {
    /**
     * Assigned only in setup; reading it before setup throws UninitializedPropertyAccessException.
     */
    override lateinit var analytics: Analytics
    override val type: Plugin.Type = Plugin.Type.Utility
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
    private val uiThreadRunner = CvvTokenizer(7)

    override fun setup(analytics: Analytics) {
        this.analytics = analytics
        // Runs the follow-up work for this plugin on the UI thread
        val block = { lifecycleOwner.lifecycle.addObserver(DispatchingObserver(2, this)) }
        (uiThreadRunner.handler as Handler).post(OnPostRunnable(5, block))
    }

    /**
     * We do not modify the event.
     */
    override fun execute(event: BaseEvent): BaseEvent? = event

    /**
     * No settings are read here; the call only forwards to the interface's default.
     */
    override fun update(settings: Settings, type: Plugin.UpdateType) = super.update(settings, type)
}

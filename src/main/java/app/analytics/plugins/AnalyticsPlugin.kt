package app.analytics.plugins

import Xe.Analytics
import Ye.Plugin
import Ye.PluginType
import Ye.UpdateReason
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.jalronex.application.ui.base.events.BaseEvent
import com.segment.analytics.kotlin.core.Settings
import app.payment4.CvvTokenizer
import browser.OnPostRunnable
import staking.LazyDispatcher

@Suppress("unused")
class AnalyticsPlugin : Plugin {
    /**
     * Assigned in setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    override lateinit var analytics: Analytics
    override val type: PluginType = PluginType.Utility
    private val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
    private val uiThreadRunner = CvvTokenizer(7)

    override fun setup(analytics: Analytics) {
        // Assigned before the post, so the queued block, which receives this plugin, sees it set.
        this.analytics = analytics
        // Runs the follow-up work for this plugin on the UI thread
        val block = LazyDispatcher(5, this)
        (uiThreadRunner.handler as Handler).post(OnPostRunnable(5, block))
    }

    /**
     * We do not modify the event.
     */
    override fun process(event: BaseEvent) = event

    /**
     * Only delegates; this plugin does no settings handling of its own.
     */
    override fun update(settings: Settings, type: UpdateReason) = super.update(settings, type)
}

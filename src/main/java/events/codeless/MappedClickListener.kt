/*
 * Wraps a view's existing click listener, so each click runs that listener first and then passes
 * the binding, root view and host view to EventProcessor. Both views are held weakly. Once either
 * view is collected, clicks still reach the wrapped listener but no event is processed. Throwables
 * are reported to the crash reporter rather than propagated.
 */
package events.codeless

import Oa.g_2
import android.view.View
import app.crash.CrashReporter
import com.facebook.appevents.codeless.internal.EventBinding
import java.lang.ref.WeakReference

internal class MappedClickListener(
    mapping: EventBinding,
    rootView: View,
    hostView: View
) : View.OnClickListener {
    private val executionEnabled: Boolean = true
    private val onClickListener: View.OnClickListener?
    private val mapping: EventBinding?
    private val mappedViewRef: WeakReference<View?>
    private val rootViewRef: WeakReference<View>

    init {
        onClickListener = g_2.e(hostView)
        this.mapping = mapping
        mappedViewRef = WeakReference(hostView)
        rootViewRef = WeakReference(rootView)
    }

    override fun onClick(view: View) {
        // When the crash reporter has disabled this instance, the click returns at once and even
        // the wrapped listener does not run.
        if (CrashReporter.isDisabled(this)) {
            return
        }

        try {
            onClickListener?.onClick(view)
            val rootView = rootViewRef.get()
            val hostView = mappedViewRef.get()

            // This point is reached only after the wrapped listener has already handled the click.
            if (rootView == null || hostView == null) {
                return
            }

            EventProcessor.process(mapping as EventBinding, rootView, hostView)
        } catch (e: Throwable) {
            CrashReporter.report(this, e)
        }
    }
}

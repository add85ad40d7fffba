/*
 * Item-click counterpart of the click wrapper. It forwards each item click to the listener the
 * adapter view had at construction. Then it passes the binding and the weakly held root and
 * adapter views to EventProcessor. It has no crash-reporter guard, so exceptions from either call
 * reach the caller.
 */
package events.codeless

import android.view.View
import android.widget.AdapterView
import com.facebook.appevents.codeless.internal.EventBinding
import java.lang.ref.WeakReference

internal class MappedItemClickListener(
    mapping: EventBinding,
    rootView: View,
    hostView: AdapterView<*>
) : AdapterView.OnItemClickListener {
    private val executionEnabled: Boolean = true
    private val onItemClickListener: AdapterView.OnItemClickListener?
    private val mapping: EventBinding?
    private val mappedViewRef: WeakReference<AdapterView<*>?>
    private val rootViewRef: WeakReference<View>
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long
    ) {
        onItemClickListener?.onItemClick(parent, view, position, id)
        val rootView = rootViewRef.get()
        val hostView = mappedViewRef.get()
        // The original listener has already run, so a collected view only skips event processing.
        if (rootView == null || hostView == null) {
            return
        }
        EventProcessor.process(mapping, rootView, hostView)
    }

    init {
        // Captured once, so a listener set on the adapter view later is not forwarded by this
        // instance.
        onItemClickListener = hostView.onItemClickListener
        this.mapping = mapping
        mappedViewRef = WeakReference(hostView)
        rootViewRef = WeakReference(rootView)
    }
}

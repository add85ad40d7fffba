/*
 * Shows a mixed list in a RecyclerView. The BindingAdapter matching each view type inflates and
 * binds its views, and submitList replaces the items by diffing them against the ones on screen.
 * items and diffState are mutable state that each submitList call rewrites; dispatchUpdatesTo
 * notifies the adapter, so the call belongs on the main thread.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItems
import app.adapter.BindingAdapter
import adapters.viewType
import app.adapter.ExchangeViewHolder

internal class ExchangeAdapter(
    itemBinderList: List<BindingAdapter>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val binders: List<BindingAdapter> = itemBinderList
    internal val items: MutableList<Any> = mutableListOf<Any>()
    internal val diffState = AdapterItems().apply {
        oldItems = emptyList()
        newItems = emptyList()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Takes the first binder whose viewType matches; if none matches, first throws
        // NoSuchElementException.
        return binders.first {
            it.viewType == viewType
        }.inflate(inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder must be an ExchangeViewHolder, or the cast throws ClassCastException.
        holder as ExchangeViewHolder
        val item = items[position]
        holder.binder.bind(holder.binding, item)
    }

    /** Shows [list]: the changes against the shown items are dispatched, then [onCommitted] runs. */
    fun submitList(list: List<Any>, onCommitted: () -> Unit = {}) {
        // The diff runs synchronously on the calling thread and reuses the single diffState
        // callback.
        val result = androidx.recyclerview.widget.DiffUtil.calculateDiff(diffState.apply {
            // A copy is taken so the old list survives the clear below.
            oldItems = items.toList()
            newItems = list
        })
        // Items are replaced before dispatch so that counts read during the notifications match
        // the new list.
        items.clear()
        items.addAll(list)
        result.dispatchUpdatesTo(this)
        onCommitted()
    }
}

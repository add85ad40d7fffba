package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter built from row kinds (BindingAdapter): each row is inflated by the kind whose
 * itemViewType matches the row's view type, and bound by the kind that inflated it. Subclasses
 * map items to view types in getItemViewType (all rows are type 0 otherwise).
 */
open class ListAdapterBase<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    delegates: List<Any>,
) : ListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    val delegates: List<BindingAdapter<*, *>> = delegates.map { it as BindingAdapter<*, *> }

    /** Throws NoSuchElementException when no row kind answers to viewType. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates.first { it.itemViewType == viewType }.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingViewHolder
        holder.adapter.bindItem(holder.binding, getItem(position))
    }

    public override fun getItem(position: Int): T = super.getItem(position)
}

package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * One row kind of a ListAdapterBase list: the view type it answers to, how its binding is
 * inflated, and how a model of type M is bound to it.
 */
abstract class BindingAdapter<B : ViewBinding, M>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
    val itemViewType: Int,
) {
    abstract fun bind(binding: B, model: M)

    /** Inflates a row of this kind into parent, unattached, as RecyclerView requires. */
    fun createViewHolder(parent: ViewGroup): BindingViewHolder =
        BindingViewHolder(inflate(LayoutInflater.from(parent.context), parent, false), this)

    /** The trading lists' name for [createViewHolder]. */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder =
        BindingViewHolder(inflate(inflater, parent, false), this)

    /** Binds an item of the list; it must be an M, and the binding one of this kind's. */
    @Suppress("UNCHECKED_CAST")
    fun bindItem(binding: ViewBinding, item: Any?) = bind(binding as B, item as M)
}

/**
 * The trading lists' name for [BindingAdapter.itemViewType]. An extension, not a member: row kinds
 * such as TradingItemAdapter keep a viewType of their own that picks their bind branch.
 */
val BindingAdapter<*, *>.viewType: Int get() = itemViewType

/** A row's holder: its binding and the row kind that binds it. */
class BindingViewHolder(
    val binding: ViewBinding,
    val adapter: BindingAdapter<*, *>,
) : RecyclerView.ViewHolder(binding.root) {
    /** The row kind, as the trading lists bind through it (the binding is one of its kind's). */
    @Suppress("UNCHECKED_CAST")
    val binder: BindingAdapter<ViewBinding, Any> get() = adapter as BindingAdapter<ViewBinding, Any>
}

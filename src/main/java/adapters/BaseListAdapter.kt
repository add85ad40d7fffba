package adapters

import androidx.recyclerview.widget.DiffUtil

/** [ListAdapterBase] over any items, under the name the item list adapters (app.list.ItemsAdapter) extend. */
open class BaseListAdapter(callback: DiffUtil.ItemCallback<Any>, delegates: List<Any>) : ListAdapterBase<Any>(callback, delegates)

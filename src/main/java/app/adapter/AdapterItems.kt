package app.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * The items a list showed before an update and the ones it shows after it, compared for the
 * update's diff: equal items are the same item with the same contents.
 */
class AdapterItems : DiffUtil.Callback() {
    var oldItems: List<Any> = emptyList()
    var newItems: List<Any> = emptyList()

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}

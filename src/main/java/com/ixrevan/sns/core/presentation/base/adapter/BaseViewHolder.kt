package com.ixrevan.sns.core.presentation.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row of the SDK's screens that shows one item.
 */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bindItem(item: T, position: Int)
}

/*
 * Wraps a row inflated from the status text layout whose root must be a TextView. The typed
 * textView field gives direct access to it. The companion create inflates the layout without
 * attaching it.
 */
package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.adapter.BaseViewHolder
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem

internal class TextViewHolder(view: View) : BaseViewHolder<AdapterItem>(view) {

    /**
     * The cast runs at construction and throws ClassCastException if the layout root is not a
     * TextView.
     */
    val textView = view as TextView

    override fun bindItem(item: AdapterItem, position: Int) {
    }

    companion object {
        fun create(group: ViewGroup) = TextViewHolder(
            LayoutInflater.from(group.context).inflate(R.layout.sns_layout_status_text_item, group, false)
        )
    }

}

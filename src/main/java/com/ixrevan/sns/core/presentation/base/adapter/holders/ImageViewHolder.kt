/*
 * Wraps a row inflated from the status image layout and exposes its root as a typed SNSImageView.
 * The companion create builds it from a parent without attaching the view.
 */
package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.adapter.BaseViewHolder
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem

internal class ImageViewHolder(view: View) : BaseViewHolder<AdapterItem>(view) {

    /**
     * The cast runs at construction and throws ClassCastException if the layout root is not an
     * SNSImageView.
     */
    val imageView = view as SNSImageView

    override fun bindItem(item: AdapterItem, position: Int) {
    }

    companion object {
        fun create(group: ViewGroup) = ImageViewHolder(
            LayoutInflater.from(group.context).inflate(R.layout.sns_layout_status_image_item, group, false)
        )
    }

}

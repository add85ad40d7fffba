/*
 * Binds a StepStatusItem onto a row whose icon, title and comment views are looked up by id once.
 * Each lookup may be null, and every use goes through a safe call. The link callback is attached
 * to the comment view in init, not per bind. On bind, the state picks the icon drawable and
 * styling, and the title and comment text are set from the item.
 */
package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler.SNSResultIcons
import com.ixrevan.sns.core.presentation.base.adapter.BaseViewHolder
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.internal.core.common.SNSCore
import com.ixrevan.sns.internal.core.common.onLinkClick
import com.ixrevan.sns.internal.core.common.setTextOrGone
import com.ixrevan.sns.internal.core.common.setVisible
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem
import com.ixrevan.sns.internal.core.presentation.base.adapter.StepStatusItem
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState

/**
 * The callback is nullable here, although create always passes a non-null one.
 */
internal class StepStatusViewHolder(view: View, onLinkClick: ((String) -> Unit)?) : BaseViewHolder<AdapterItem>(view) {

    val iconView = view.findViewById<ImageView>(R.id.sns_status_icon)
    val commentView = view.findViewById<TextView>(R.id.sns_status_comment)
    val titleView = view.findViewById<TextView>(R.id.sns_status_title)

    init {
        // Set once per holder, so every item later bound to this row shares the same link handler.
        commentView?.onLinkClick = onLinkClick
    }

    override fun bindItem(item: AdapterItem, position: Int) {
        if (item is StepStatusItem) {

            val state = item.state

            iconView?.apply {
                // Receives false only for a null state; every non-null state, including INIT,
                // passes true.
                setVisible(state != null)

                // For example, APPROVED resolves the SUCCESS result icon and REJECTED resolves
                // FAILURE, while INIT or null yields null.
                val resourceId = when (state) {
                    SNSStepState.APPROVED -> SNSCore.iconHandler.onResolveIcon(context, SNSResultIcons.SUCCESS.imageName)
                    SNSStepState.REJECTED -> SNSCore.iconHandler.onResolveIcon(context, SNSResultIcons.FAILURE.imageName)
                    else -> null
                }
                // Passing null clears any drawable left from a previously bound item.
                setImageDrawable(resourceId)
                // A null state is styled as INIT, even though the visibility check above treats it
                // differently.
                setSnsStepState(item.state ?: SNSStepState.INIT)
            }

            // Both texts are written on every bind, so a reused row takes the new item's values.
            titleView?.setTextOrGone(item.title)
            commentView?.setTextOrGone(item.comment)
        }
    }

    companion object {
        fun create(group: ViewGroup, onLinkClick: (url: String) -> Unit) = StepStatusViewHolder(
            LayoutInflater.from(group.context).inflate(R.layout.sns_layout_moderator_comment_item, group, false),
            onLinkClick
        )
    }

}

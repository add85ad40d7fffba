/*
 * Shows a moderator comment row. Binding writes only when the item is a ModeratorCommentItem and
 * the root is an SNSModeratorCommentView. The comment is formatted through TextFormatter into the
 * subtitle, and the start icon is resolved by the common NOTIFY name through the shared SNSCore
 * icon handler. Any other pairing leaves the view as it was.
 */
package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler.SNSCommonIcons
import com.ixrevan.sns.core.presentation.base.adapter.BaseViewHolder
import com.ixrevan.sns.core.widget.SNSModeratorCommentView
import com.ixrevan.sns.internal.core.common.SNSCore
import com.ixrevan.sns.internal.core.common.TextFormatter
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem
import com.ixrevan.sns.internal.core.presentation.base.adapter.ModeratorCommentItem

internal class ModeratorCommentViewHolder(view: View) : BaseViewHolder<AdapterItem>(view) {

    override fun bindItem(item: AdapterItem, position: Int) {
        // Copying itemView into a local val lets the is check below smart-cast it to
        // SNSModeratorCommentView.
        val view = itemView
        if (item is ModeratorCommentItem && view is SNSModeratorCommentView) {
            // A null comment sets a null subtitle, clearing text left from an earlier bind.
            view.subtitle = item.comment?.let { TextFormatter.format(it, view.context) }
            // The same icon name is used for every comment, and it is resolved again on each bind.
            view.iconStart = SNSCore.iconHandler.onResolveIcon(view.context, SNSCommonIcons.NOTIFY.imageName)
        }
    }

    companion object {
        fun create(group: ViewGroup) = ModeratorCommentViewHolder(
            LayoutInflater.from(group.context).inflate(R.layout.sns_layout_status_documents_moderator_comment_item, group, false)
        )
    }

}

/*
 * Binds a DocumentItem onto a row whose root is an SNSStepView. Title and optional subtitle go
 * through TextFormatter, the start icon comes from the item, the item's state is applied, and the
 * end icon is cleared. If the item is not a DocumentItem or the root is not an SNSStepView,
 * nothing is written and the row keeps its earlier content. The companion create inflates the
 * layout using the parent for layout params without attaching it.
 */
package com.ixrevan.sns.core.presentation.base.adapter.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.adapter.BaseViewHolder
import com.ixrevan.sns.core.widget.SNSStepView
import com.ixrevan.sns.core.widget.setSnsStepState
import com.ixrevan.sns.internal.core.common.TextFormatter
import com.ixrevan.sns.internal.core.presentation.base.adapter.AdapterItem
import com.ixrevan.sns.internal.core.presentation.base.adapter.DocumentItem

internal class DocumentStatusViewHolder(view: View) : BaseViewHolder<AdapterItem>(view) {

    override fun bindItem(item: AdapterItem, position: Int) {
        if (item is DocumentItem) {
            (itemView as? SNSStepView)?.apply {
                // Formatting needs the view's context, so it runs inside apply rather than before
                // the view is known.
                val docTitle = TextFormatter.format(item.title, context)
                title = docTitle

                // an empty formatted title is replaced with a blank placeholder
                if (docTitle.isEmpty()) {
                    title = "   "
                }

                // A null subtitle assigns null rather than skipping, so a reused row drops the
                // previous item's subtitle.
                subtitle = item.subtitle?.let { TextFormatter.format(it, context) }
                iconStart = item.resolveIcon(context)
                setSnsStepState(item.state)
                // Set to null on every bind, so this row never shows an end icon, whatever the
                // layout or an earlier bind left there.
                iconEnd = null
            }
        }
    }

    companion object {
        fun create(group: ViewGroup) = DocumentStatusViewHolder(
            LayoutInflater.from(group.context).inflate(R.layout.sns_layout_status_document_item, group, false)
        )
    }

}

/*
 * Binds the attachment list of an ArticleAttachmentCarouselCellState into RecyclerView rows, one
 * inflated AttachmentViewHolder per item. Both cellState and onItemClicked are lateinit, so the
 * caller must assign them before the adapter is counted or bound. Each bind does several things:
 * it tints the row's border, icon and texts with the state's text color, shortens the type,
 * formats the size through AttachmentViewHolder, sends clicks to onItemClicked and sets
 * accessibility descriptions.
 */
package app.midatro

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.S_2
import androidx.recyclerview.widget.r0_2
import app.graphics.DrawableUtils
import app.support.withAlpha
import app.ui4.AccessibilityLabelDelegate
import app.view.ViewAccessibility

internal class ArticleAttachmentAdapter : S_2() {

    /**
     * getItemCount and every bind read this field directly. Assigning a new state does not notify
     * anything, because the property has no custom setter.
     */
    lateinit var cellState: ArticleAttachmentCarouselCellState

    lateinit var onItemClicked: (ArticleAttachmentItem) -> Unit

    override fun getItemCount(): Int {
        return cellState.attachmentListData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): r0_2 {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(2131558762, parent, false)
        return AttachmentViewHolder(view)
    }

    override fun onBindViewHolder(holder: r0_2, position: Int) {
        val viewHolder = holder as AttachmentViewHolder
        val item = cellState.attachmentListData[position]
        val textColor = cellState.textColor
        // The lambda looks up onItemClicked only when a click happens. If onItemClicked is
        // reassigned later, rows that are already bound call the new callback.
        val onAttachmentItemClicked: (ArticleAttachmentItem) -> Unit =
            { attachment -> onItemClicked.invoke(attachment) }
        val iconView = viewHolder.iconView
        val separatorView = viewHolder.separatorView
        val sizeView = viewHolder.sizeView
        val typeView = viewHolder.typeView
        val nameView = viewHolder.nameView
        val rootView = viewHolder.rootView
        val containerView = viewHolder.containerView

        // Tint the border of the item with the text color.
        val drawable = containerView.background as? GradientDrawable
        // mutate keeps the stroke change from reaching other views that share this drawable's
        // state. If the background is not a GradientDrawable, the border step is skipped.
        drawable?.mutate()
        drawable?.setStroke(
            DrawableUtils.roundToPixels(containerView.resources.getDimension(2131166140)),
            withAlpha(viewHolder.strokeAlpha, textColor)
        )

        val fileName = item.fileName
        val fileSize = item.fileSize
        val fileType = item.fileType
        nameView.text = fileName
        // A type longer than four characters keeps its first four plus three dots. For example,
        // "jpeg" stays "jpeg" and "markdown" becomes "mark...".
        val shortType = if (fileType.length > 4) {
            fileType.substring(0, 4) + "..."
        } else {
            fileType
        }
        typeView.text = shortType
        sizeView.text = AttachmentViewHolder.formatFileSize(fileSize, rootView.context)
        separatorView.text = "\u2022"
        iconView.setImageResource(2131232058)
        nameView.setTextColor(textColor)
        typeView.setTextColor(textColor)
        sizeView.setTextColor(textColor)
        separatorView.setTextColor(textColor)
        iconView.setColorFilter(textColor)
        containerView.setOnClickListener { onAttachmentItemClicked(item) }

        nameView.contentDescription = rootView.context.getString(
            2131888487,
            fileName,
            fileType,
            AttachmentViewHolder.formatFileSize(fileSize, rootView.context)
        )
        val label = rootView.context.getString(2131888486)
        val details = rootView.context.getString(
            2131888487,
            fileName,
            fileType,
            AttachmentViewHolder.formatFileSize(fileSize, rootView.context)
        )
        val announcement = rootView.context.getString(2131888485)
        // Joins label and details with ". " and a trailing period, so label L and details D give
        // "L. D.".
        rootView.contentDescription = "$label. $details."
        ViewAccessibility.setAccessibilityDelegate(rootView, AccessibilityLabelDelegate(announcement, 0))
    }
}

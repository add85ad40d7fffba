/*
 * Immutable snapshot of the carousel's items, text color and navigation button background color,
 * each empty or 0 by default. The data class compares only these three fields for equality.
 */
package app.midatro

internal data class ArticleAttachmentCarouselCellState(
    val attachmentListData: List<ArticleAttachmentItem> = emptyList(),
    val textColor: Int = 0,
    val navigationButtonBackgroundColor: Int = 0,
) {
    // The focused state border color is always 0 but still takes part in the hash.
    override fun hashCode(): Int {
        var result = attachmentListData.hashCode()
        result = result * 31 + textColor
        result = result * 31 + navigationButtonBackgroundColor
        // 0.hashCode() is 0, so this step only multiplies by 31. The hash therefore still depends
        // only on the fields that equals compares.
        return result * 31 + 0.hashCode()
    }

    override fun toString(): String {
        return "ArticleAttachmentCarouselCellState(attachmentListData=" + attachmentListData +
            ", textColor=" + textColor +
            ", navigationButtonBackgroundColor=" + navigationButtonBackgroundColor +
            ", focusedStateBorderColor=0)"
    }
}

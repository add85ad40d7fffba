/*
 * Unpacks a QuickReplyBuilder into the typed state and click callback the attachment carousel
 * uses. The state cast throws if the builder holds a different state type.
 */
package app.midatro

import app.core4.QuickReplyBuilder

internal class ArticleAttachmentCarouselCellModel(builder: QuickReplyBuilder) {
    val state: ArticleAttachmentCarouselCellState = builder.state as ArticleAttachmentCarouselCellState

    @Suppress("UNCHECKED_CAST")
    val onItemClicked: (ArticleAttachmentItem) -> Unit =
        builder.onItemClicked as (ArticleAttachmentItem) -> Unit
}

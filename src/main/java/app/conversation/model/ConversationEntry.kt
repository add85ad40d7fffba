package app.conversation.model

import androidx.annotation.ColorInt
import app.loadmore.LoadMoreStatus

/** A row of the conversations list: a conversation, or the row that loads the next page. */
sealed class ConversationEntry {
    abstract val id: String

    /** A conversation with its count of unread messages. */
    data class ConversationItem(
        override val id: String,
        val numOfUnreadMessages: Int,
    ) : ConversationEntry()

    /** The load-more row: its colours, where loading stands and its label. */
    data class LoadMore(
        override val id: String,
        @ColorInt val textColor: Int,
        @ColorInt val progressColor: Int,
        val status: LoadMoreStatus,
        val text: String,
    ) : ConversationEntry()

    companion object {
        /** The id of the (single) load-more row. */
        const val LOAD_MORE_ID = "load_more"
    }
}

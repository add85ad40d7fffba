package app.guide.viewmodel

import app.messaging.MessagingTheme

/**
 * What the guide's article viewer shows: the pages visited before (for back), the page's address
 * and the colours it is drawn with; each state copies itself with new ones.
 */
sealed class ArticleViewerState {

    abstract val backStack: List<Any>

    abstract val url: String

    abstract val messagingTheme: MessagingTheme

    abstract fun copyWith(
        backStack: List<Any>,
        url: String,
        messagingTheme: MessagingTheme,
    ): ArticleViewerState
}

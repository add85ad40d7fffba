package app.guide.viewmodel

import app.messaging.MessagingTheme

/**
 * Error state.
 *
 * @param backStack backStack existing to perform back navigation feature.
 * @param url URL of the article to load.
 * @param messagingTheme UI theme.
 */
data class ErrorState(
    override val backStack: List<Any>,
    override val url: String,
    override val messagingTheme: MessagingTheme,
) : ArticleViewerState() {
    /**
     * Returns another ErrorState, so updating back stack, URL or theme keeps the error kind.
     */
    override fun copyWith(
        backStack: List<Any>,
        url: String,
        messagingTheme: MessagingTheme,
    ): ArticleViewerState = ErrorState(backStack, url, messagingTheme)

    /**
     * Labelled "Error", not the class name, e.g. Error(backStack=[], url=..., messagingTheme=...).
     */
    override fun toString(): String =
        "Error(backStack=$backStack, url=$url, messagingTheme=$messagingTheme)"
}

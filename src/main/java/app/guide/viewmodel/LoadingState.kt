package app.guide.viewmodel

import app.messaging.MessagingTheme

/**
 * Loading state.
 *
 * @param backStack backStack existing to perform back navigation feature.
 * @param url URL of the article to load.
 * @param messagingTheme UI theme.
 */
data class LoadingState(
    override val backStack: List<Any>,
    override val url: String,
    override val messagingTheme: MessagingTheme,
) : ArticleViewerState() {
    /**
     * Returns another LoadingState, so updating back stack, URL or theme keeps the loading kind.
     */
    override fun copyWith(
        backStack: List<Any>,
        url: String,
        messagingTheme: MessagingTheme,
    ): ArticleViewerState = LoadingState(backStack, url, messagingTheme)

    /**
     * Labelled "Loading", not the class name, e.g. Loading(backStack=[], url=...,
     * messagingTheme=...).
     */
    override fun toString(): String =
        "Loading(backStack=$backStack, url=$url, messagingTheme=$messagingTheme)"
}

package app.guide.viewmodel

import app.messaging.MessagingTheme

/**
 * Idle and no effect being applied on the state.
 *
 * @param backStack backStack existing to perform back navigation feature.
 * @param url URL of the article to load.
 * @param messagingTheme UI theme.
 */
data class IdleState(
    override val backStack: List<Any>,
    override val url: String,
    override val messagingTheme: MessagingTheme,
) : ArticleViewerState() {
    /**
     * Returns another IdleState, so updating back stack, URL or theme keeps the idle kind.
     */
    override fun copyWith(
        backStack: List<Any>,
        url: String,
        messagingTheme: MessagingTheme,
    ): ArticleViewerState = IdleState(backStack, url, messagingTheme)

    /**
     * Labelled "Idle", not the class name, e.g. Idle(backStack=[], url=..., messagingTheme=...).
     */
    override fun toString(): String =
        "Idle(backStack=$backStack, url=$url, messagingTheme=$messagingTheme)"
}

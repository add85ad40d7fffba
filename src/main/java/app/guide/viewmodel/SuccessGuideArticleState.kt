package app.guide.viewmodel

import app.messaging.MessagingTheme

/**
 * Entering SuccessGuideArticle state.
 *
 * @param backStack backStack existing to perform back navigation feature.
 * @param url URL of the article to load.
 * @param title title of the article.
 * @param htmlBody article content.
 * @param attachments attachments of the article.
 * @param messagingTheme UI theme.
 */
data class SuccessGuideArticleState(
    override val backStack: List<Any>,
    override val url: String,
    val title: String,
    val htmlBody: String,
    val attachments: List<Any>,
    override val messagingTheme: MessagingTheme,
) : ArticleViewerState() {
    /** Keeps title, htmlBody and attachments of this state. */
    override fun copyWith(
        backStack: List<Any>,
        url: String,
        messagingTheme: MessagingTheme,
    ): ArticleViewerState = SuccessGuideArticleState(backStack, url, title, htmlBody, attachments, messagingTheme)

    /**
     * Prints the whole htmlBody and attachments, so the text grows with the article's length.
     */
    override fun toString(): String =
        "SuccessGuideArticle(backStack=$backStack, url=$url, title=$title, htmlBody=$htmlBody" +
            ", attachments=$attachments, messagingTheme=$messagingTheme)"
}

package app.guide.viewmodel

/** Effect asking to share the URL. */
data class ShareUrl(
    val url: String,
) : ArticleViewerEvent

package app.guide.viewmodel

/** Effect asking to open the URL in a browser. */
data class LoadUrlInBrowser(
    val url: String,
) : ArticleViewerEvent

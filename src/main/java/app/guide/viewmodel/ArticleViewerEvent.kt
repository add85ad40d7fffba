package app.guide.viewmodel

/**
 * A one-off effect of the guide's article viewer for its screen: open a link elsewhere, share it.
 */
interface ArticleViewerEvent

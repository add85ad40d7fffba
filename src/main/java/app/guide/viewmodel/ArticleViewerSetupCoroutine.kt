/*
 * Starts view-state collection by delegating to the fragment's collectViewState.
 */
package app.guide.viewmodel

suspend fun ArticleViewerSetupCoroutine(fragment: GuideArticleViewerBottomSheetFragment) {
    fragment.collectViewState()
}

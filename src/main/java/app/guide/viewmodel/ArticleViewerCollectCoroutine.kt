/*
 * Collects the view model's effect flow, handing each effect to a SuspendingEmitter built with the
 * fragment and its context.
 */
package app.guide.viewmodel

import android.content.Context
import app.flow.emit.SuspendingEmitter

suspend fun ArticleViewerCollectCoroutine(fragment: GuideArticleViewerBottomSheetFragment) {
    val ctx: Context = fragment.requireContext()
    val viewModel: GuideArticleViewerViewModel = fragment.guideArticleViewerViewModel

    viewModel.effectFlow.collect(SuspendingEmitter(10, ctx, fragment))
}

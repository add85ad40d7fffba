/*
 * Runs the argument-handling coroutine whenever the fragment's view reaches CREATED, and cancels
 * it when the view is destroyed.
 */
package app.guide.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun ArticleViewerLifecycleCoroutine(fragment: GuideArticleViewerBottomSheetFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        ArticleViewerArgsCoroutine(fragment)
    }
}

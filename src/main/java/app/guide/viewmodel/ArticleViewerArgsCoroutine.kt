/*
 * Prepares the article viewer once its view exists: it loads the view model, then, given a URL
 * argument, sends a theme refresh and a load action and runs the confirm coroutine while STARTED;
 * without a URL it finishes the activity.
 */
package app.guide.viewmodel

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.support.MessagingHelper

suspend fun ArticleViewerArgsCoroutine(fragment: GuideArticleViewerBottomSheetFragment) {
    fragment.loadViewModel()

    val articleUrl = fragment.arguments?.getString(
        "GuideArticleViewerBottomSheetFragment.ARG_GUIDE_ARTICLE_URL"
    )

    if (articleUrl != null) {
        val viewModel = fragment.guideArticleViewerViewModel

        val ctx: Context = fragment.requireContext()
        val settings = fragment.messagingSettings
        val lightProvider = fragment.userLightColors
        val darkProvider = fragment.userDarkColors
        viewModel.handleAction(
            RefreshThemeAction(
                MessagingHelper.createMessagingColors(
                    ctx, settings, lightProvider, darkProvider
                )
            )
        )

        fragment.guideArticleViewerViewModel.handleAction(LoadAction(articleUrl))

        // Suspends until the view is destroyed, restarting the confirm coroutine each time the
        // view returns to STARTED.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ArticleViewerConfirmCoroutine(fragment)
        }
    } else {
        fragment.finishActivity()
    }
}

/*
 * Builds GuideViewModel for the article viewer fragment through the saved-state factory; the
 * SavedStateHandle is not passed on, so the view model keeps no saved state.
 */
package app.guide.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.support.ArticleUrlMatcher

internal class GuideViewModelFactory(
    private val guideKit: ArticleUrlMatcher,
    owner: GuideArticleViewerBottomSheetFragment,
    savedStateBundle: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, savedStateBundle) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        GuideViewModel(guideKit) as T
}

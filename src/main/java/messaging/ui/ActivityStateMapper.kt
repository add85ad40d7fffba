/*
 * Adapts image-error renderings to the activity by filling in the theme color and localized texts,
 * and by routing the retry button to the activity's give-up handler.
 */
package messaging.ui

import app.article.ArticleViewState
import app.article.RetryErrorRendering
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class ActivityStateMapper(private val activity: MessagingActivity) {
    fun map(state: ArticleViewState): ArticleViewState {
        // Builds the view state from the theme color, passed for both color arguments, plus the
        // retry and failure strings; it needs messagingTheme, which setupActivity assigns.
        return ArticleViewState.create(
            activity.messagingTheme.color,
            activity.messagingTheme.color,
            activity.getString(R.string.zma_image_view_cta_retry),
            activity.getString(R.string.zma_image_view_title_failed)
        )
    }

    fun map(state: RetryErrorRendering): RetryErrorRendering {
        // The nested state is rebuilt by the map overload above.
        return state.holder()
            .updateState { map(it) }
            .updateButtonClickHandler {
                activity.onImageGiveUp()
            }
            .build()
    }
}

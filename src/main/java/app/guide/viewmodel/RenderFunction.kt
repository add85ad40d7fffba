/*
 * Turns a successful article state into an update for an existing article viewer rendering. It
 * copies the rendering's state with the article content, URL and theme colours, then attaches the
 * fragment's callbacks for menu clicks, URL overriding and attachment clicks.
 */
package app.guide.viewmodel

import android.net.Uri
import app.articleviewer.ArticleViewerRendering
import app.events.ScrollEvent
import app.support.GuideContent

/**
 * Returns a function rather than a rendering, so the caller applies it to the rendering it already
 * holds; state fields not named in the copy keep their values.
 */
internal fun RenderFunction(
    fragment: GuideArticleViewerBottomSheetFragment,
    state: SuccessGuideArticleState,
): (ArticleViewerRendering) -> ArticleViewerRendering = { articleViewerRendering ->
    articleViewerRendering.toBuilder()
        .state {
            // canGoBack follows the back stack, so going back is offered only when an earlier URL
            // exists for GoBack to load.
            it.copy(
                content = GuideContent(
                    url = Uri.parse(state.url),
                    title = state.title,
                    htmlBody = state.htmlBody,
                    baseUrl = fragment.baseUrl,
                ),
                scrollEvent = ScrollEvent.SUCCESS,
                accentColor = state.messagingTheme.primaryColor,
                accentTextColor = state.messagingTheme.onPrimaryColor,
                backgroundColor = state.messagingTheme.backgroundColor,
                inputBarBackgroundColor = state.messagingTheme.primaryColor,
                menuColor = state.messagingTheme.onBackgroundColor,
                shouldRenderMenu = state.messagingTheme.actionColor,
                canGoBack = state.backStack.isNotEmpty(),
                attachments = state.attachments,
                buttonTextColor = state.messagingTheme.primaryColor,
                actionBarColor = state.messagingTheme.backgroundColor,
            )
        }
        .onMenuItemClicked(fragment.onMenuItemClicked)
        .shouldOverrideUrl(fragment.shouldOverrideUrl)
        .onAttachmentItemClicked(fragment.onAttachmentItemClicked)
        .build()
}

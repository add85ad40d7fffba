/*
 * Routes article viewer callbacks to the fragment, with caseIndex fixed at construction choosing
 * the behaviour. Attachment clicks, toolbar buttons and link URLs become view model actions, and
 * any other index rewrites a rendering.
 */
package app.guide.viewmodel

import app.midatro.ArticleAttachmentItem
import articleviewer.ArticleViewerRendering
import toolbar.ButtonClickListenerFactory

class ArticleViewerCallback(val fragment: GuideArticleViewerBottomSheetFragment, val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val attachment = p1 as ArticleAttachmentItem
                fragment.guideArticleViewerViewModel.handleAction(OpenAttachmentAction(attachment))
                Unit
            }
            1 -> {
                val action = p1 as ButtonClickListenerFactory
                when (action) {
                    // BACK and CLOSE become view model actions, but RETRY dismisses the fragment
                    // directly.
                    ButtonClickListenerFactory.BACK -> fragment.guideArticleViewerViewModel.handleAction(NavigateBackAction.BACK)
                    ButtonClickListenerFactory.CLOSE -> fragment.guideArticleViewerViewModel.handleAction(NavigateBackAction.CLOSE)
                    ButtonClickListenerFactory.RETRY -> fragment.dismiss()
                }
                Unit
            }
            2 -> {
                // A null URL sends nothing, yet true is returned in both cases.
                val url = p1 as String?
                if (url != null) {
                    fragment.guideArticleViewerViewModel.handleAction(LoadAction(url))
                }
                true
            }
            else -> {
                // Any index other than 0 to 2 lands here and expects an ArticleViewerRendering; a
                // wrong argument type throws ClassCastException in every branch.
                val view = p1 as ArticleViewerRendering
                val builder = view.toBuilder()
                builder.x(ArticleViewerLambda(0))
                builder.b = fragment.shareListener
                builder.c = fragment.retryListener
                ArticleViewerRendering(builder)
            }
        }
    }
}

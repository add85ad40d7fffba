/*
 * Decides how a URL is opened. Guide article URLs open in a bottom sheet that cannot be cancelled,
 * inside the fragment. Any other URL goes to an outside ACTION_VIEW activity. The sheet is stored
 * on the fragment before it is shown. Nothing happens when a sheet with either known tag is
 * already present.
 */
package app.conversation2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.guide.viewmodel.GuideArticleViewerBottomSheetFragment

/**
 * Opens guide articles in a bottom sheet and lets another app handle other URLs.
 */
internal class GuideArticleOpener(
    private val fragment: ConversationFragment,
    private val guideArticleUrl: String
) {
    suspend fun run() {
        if (fragment
                .guideKit
                .isArticleUrl(guideArticleUrl)
        ) {
            val velveLorBottomSheetFragment =
                fragment.childFragmentManager.findFragmentByTag("VelveLorBottomSheetFragment")
            val guideArticleViewerBottomSheetFragment =
                fragment.childFragmentManager.findFragmentByTag("GuideArticleViewerBottomSheetFragment")

            // Checking both tags stops a second sheet from stacking on one already open, for
            // example after the same link is opened twice.
            if (velveLorBottomSheetFragment == null &&
                guideArticleViewerBottomSheetFragment == null
            ) {
                val credentials = fragment.credentials
                val guideArticleViewer = GuideArticleViewerBottomSheetFragment()
                guideArticleViewer.arguments = Bundle().apply {
                    putString("GuideArticleViewerBottomSheetFragment.ARG_GUIDE_ARTICLE_URL", guideArticleUrl)
                    putString("GuideArticleViewerBottomSheetFragment.ARG_CREDENTIALS", credentials)
                }
                fragment.extensionRegistry = guideArticleViewer
                // The back button and touches outside the sheet do not dismiss it.
                guideArticleViewer.isCancelable = false

                fragment.extensionRegistry?.show(
                    fragment.childFragmentManager,
                    "GuideArticleViewerBottomSheetFragment"
                )
            }
        } else {
            // Let another app handle the URL, if there is one
            Intent(Intent.ACTION_VIEW, Uri.parse(guideArticleUrl)).run {
                // With no matching activity, startActivity would throw ActivityNotFoundException,
                // so the URL is dropped instead.
                if (resolveActivity(fragment.requireActivity().packageManager) != null) {
                    fragment.startActivity(this)
                }
            }
        }
    }
}

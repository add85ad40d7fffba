/*
 * Asks the globally registered instructions view handler for a full-screen view for a given intro
 * scene and, when one comes back, puts it into a frame container filling its bounds; otherwise the
 * container is hidden. The rendered flag holds the outcome of the latest showScene call, so
 * callers must read it right after that call to decide whether their own layout should show.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd

import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSInstructionsViewHandler
import com.ixrevan.sns.internal.core.common.SNSCore
import com.ixrevan.sns.internal.core.presentation.common.BaseFragmentDelegate
import com.ixrevan.sns.internal.core.presentation.intro.IntroScene

class CustomLayoutHandler(
    parent: BaseFragmentDelegate,
    private val configProvider: () -> Config
) : BaseFragmentDelegate(parent) {

    data class Config(
        val idDocType: String,
        val country: String
    )

    private val tag = "MrtdCustomLayoutState"

    override val screenName: String = tag

    private val customViewContainer by lazyViewById<FrameLayout>(R.id.sns_custom_view_container)

    /**
     * Cleared so a true value from an earlier view does not carry over to the next one.
     */
    override fun onViewDestroyed() {
        rendered = false
    }

    var rendered: Boolean = false
        private set

    fun showScene(scene: IntroScene) {
        // Old content is removed first, so views from earlier scenes never stack up.
        customViewContainer?.removeAllViews()
        // True only when a view came back; a missing handler or a null view gives false, even if
        // the container itself is absent.
        rendered = createSceneView(scene)?.also { view ->
            customViewContainer?.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        } != null
        customViewContainer?.visibility = if (rendered) View.VISIBLE else View.GONE
    }

    private fun createSceneView(scene: IntroScene): View? {
        // The config is read on each call, so the latest provider values are used.
        return SNSCore.instructionsViewHandler?.onVerificationStep(
            requireContext(),
            "IDENTITY",
            configProvider().idDocType,
            scene.sceneName,
            SNSInstructionsViewHandler.Position.FULLSCREEN.value,
            configProvider().country
        )
    }
}

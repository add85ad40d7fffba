/*
 * Hides the system bars while the host's view exists, when enabled. View creation turns off decor
 * fitting and hides the bars, which can be revealed by a swipe. View destruction turns fitting
 * back on and shows the bars again. The flag comes from the host arguments and falls back to the
 * camera full-screen feature flag.
 */
package com.ixrevan.sns.internal.core.presentation.common

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.internal.ff.FeatureFlags

internal class TransparentStatusBarFragment : BaseFragmentDelegate {

    constructor(screen: BaseScreen) : super(screen)
    constructor(parent: BaseFragmentDelegate) : super(parent)

    /**
     * The feature flag is read once, when this delegate is built, as the default. The argument is
     * re-read on every access, so apply and clear each use the value stored at that moment.
     */
    private val isEnabled by booleanArgument(CAMERA_FULL_SCREEN, FeatureFlags.cameraFullScreen().isEnabled())

    override fun getScreenName(): String = "TransparentStatusBar"

    override fun onViewCreated() {
        if (isEnabled) {
            applyTransparentStatusBar()
        }
    }

    override fun onViewDestroyed() {
        if (isEnabled) {
            clearTransparentStatusBar()
        }
    }

    private fun applyTransparentStatusBar() {
        val window = requireHostActivity().window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The controller is built on the host's view, which must exist when this runs.
        val insetsController = WindowInsetsControllerCompat(window, getHost().requireView())
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun clearTransparentStatusBar() {
        val window = requireHostActivity().window
        // The swipe behaviour set in applyTransparentStatusBar is not reset here.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val insetsController = WindowInsetsControllerCompat(window, getHost().requireView())
        insetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    companion object {
        private const val CAMERA_FULL_SCREEN = "CAMERA_FULL_SCREEN"
    }

}

package app.selnerio

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Mode 0 creates the overlay view, mode 1 reports the catch and removes the view, any other mode hides the overlay.
class OverlayViewAction(private val overlay: MelriZoOverlay, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // The view uses the container's context and fills it.
                val ctx = overlay.container.getContext()
                val view = ComposeView(ctx)
                val content: @Composable () -> Unit = { MelriZoOverlayContent(overlay) }
                view.setContent(composableLambdaInstance(-1692106477, true, content) as @Composable () -> Unit)
                val p = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                view.setLayoutParams(p)
                return view
            }

            1 -> {
                // onCatch runs before the view is removed from the container.
                overlay.onCatch(overlay.tio)
                overlay.container.removeView(overlay.composeView.value)
                return Unit
            }

            else -> {
                overlay.hide()
                return Unit
            }
        }
    }
}

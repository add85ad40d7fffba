package app.selnerio

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.ui.components.MelriZoPanel

/**
 * The overlay's content: the hunt item's panel on a 70% black scrim that fills the screen, with a
 * back handler that exists only while the overlay is shown (OverlayViewAction 1 catches, 2 hides).
 */
@Composable
internal fun MelriZoOverlayContent(overlay: MelriZoOverlay) {
    Box(Modifier.background(Color.Black.copy(alpha = 0.7f), RectangleShape).fillMaxSize()) {
        val onAction = remember(overlay) { OverlayViewAction(overlay, 1) }
        val onHide = remember(overlay) { overlay::hide }
        MelriZoPanel(overlay.tio, { onAction() }, onHide)
        val onBack = remember(overlay) { OverlayViewAction(overlay, 2) }
        BackHandler { onBack() }
    }
}

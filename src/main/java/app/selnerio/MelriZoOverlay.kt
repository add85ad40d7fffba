/*
 * Adds a Compose overlay to a container and removes it again, with the attached flag making
 * repeated show or hide calls no-ops.
 */
package app.selnerio

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.jalronex.domain.enums.melrizo.MelriZoType

class MelriZoOverlay(val container: ViewGroup, val tio: MelriZoType, val onCatch: (MelriZoType) -> Unit) {
    var attached = false

    /**
     * Built by OverlayViewAction on first access, then reused by every later show and hide.
     */
    val composeView: Lazy<ComposeView> = lazy { OverlayViewAction(this, 0).invoke() as ComposeView }

    fun hide() {
        if (!this.attached) return
        this.attached = false
        container.removeView(composeView.value)
    }

    fun show() {
        if (this.attached) return
        this.attached = true
        container.addView(composeView.value)
    }
}

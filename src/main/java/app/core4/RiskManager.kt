package app.core4

import android.view.View
import app.keyboard.KeyboardState
import app.keyboard.KeyboardVisibilityListener

/**
 * Watches a screen's view for the soft keyboard opening and closing: its KeyboardVisibilityListener
 * measures the view on every layout pass and keeps the last reported state here. release() (or
 * dispose()) stops watching; screens call it when their view is destroyed.
 */
class RiskManager(@JvmField val view: View) {

    /** The last reported keyboard state; null until the first layout pass reports one. */
    @JvmField
    var state: KeyboardState? = null

    @JvmField
    val visibilityListener: KeyboardVisibilityListener = KeyboardVisibilityListener(this)

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(visibilityListener)
    }

    fun release() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(visibilityListener)
    }

    fun dispose() = release()
}

package keyboard

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Tells [listeners] when the soft keyboard opens or closes over [rootView], from the window
 * insets each layout pass reports.
 */
class KeyboardVisibilityObserver(private val rootView: View) {

    /** What runs when the keyboard is shown or hidden. */
    class Listeners {
        var onShown: (() -> Unit)? = null
        var onHidden: (() -> Unit)? = null
    }

    val listeners: Listeners? = Listeners()

    private var visible = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val isVisible = ViewCompat.getRootWindowInsets(rootView)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        if (isVisible != visible) {
            visible = isVisible
            if (isVisible) listeners?.onShown?.invoke() else listeners?.onHidden?.invoke()
        }
    }

    init {
        if (rootView.isAttachedToWindow) rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
        })
    }
}

package drawable.callback

import android.graphics.drawable.Drawable
import app.lazy.DrawablePainter
import app.lazy.mainHandler
import androidx.compose.ui.geometry.Size

/**
 * For kind 0 every callback goes to original as a wrapping Drawable; any other kind treats
 * original as a DrawablePainter and uses mainHandler.
 */
class DrawableCallbackAdapter(
    val kind: Int,
    val original: Any
) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        when (kind) {
            0 -> (original as Drawable).invalidateSelf()
            else -> onDrawableInvalidated()
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> (original as Drawable).scheduleSelf(what, `when`)
            else -> mainHandler.postAtTime(what, `when`)
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when (kind) {
            0 -> (original as Drawable).unscheduleSelf(what)
            else -> mainHandler.removeCallbacks(what)
        }
    }

    private fun onDrawableInvalidated() {
        (original as DrawablePainter).run {
            // Incremented on every invalidation, so each call yields a new value.
            drawInvalidateTick = drawInvalidateTick + 1
            // A negative intrinsic width or height means no intrinsic size: Size.Unspecified.
            drawableIntrinsicSize =
                if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                    Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
                } else {
                    Size.Unspecified
                }
        }
    }

}

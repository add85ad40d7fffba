package drawable.callback

import android.graphics.drawable.Drawable
import app.lazy.DrawablePainter
import app.lazy.mainHandler
import geometry.PackedPosition
import measure.packSize

/**
 * For kind 0 every callback goes to original as an ImageGatheringInteractor; any other kind treats
 * original as a DrawablePainter and uses mainHandler.
 */
class DrawableCallbackAdapter(
    val kind: Int,
    val original: Any
) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        when (kind) {
            0 -> (original as ImageGatheringInteractor).invalidateSelf()
            else -> onDrawableInvalidated()
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        when (kind) {
            0 -> (original as ImageGatheringInteractor).scheduleSelf(what, `when`)
            else -> mainHandler.postAtTime(what, `when`)
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when (kind) {
            0 -> (original as ImageGatheringInteractor).unscheduleSelf(what)
            else -> mainHandler.removeCallbacks(what)
        }
    }

    private fun onDrawableInvalidated() {
        (original as DrawablePainter).run {
            // Incremented on every invalidation, so each call yields a new value.
            alpha2.value = alpha2.value + 1
            // 9205357640488583168 packs two NaN floats: no intrinsic size
            size.value = PackedPosition(
                if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                    packSize(drawable.intrinsicWidth, drawable.intrinsicHeight)
                } else {
                    9205357640488583168L
                }
            )
        }
    }

}

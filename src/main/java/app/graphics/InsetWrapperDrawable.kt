/*
 * Draws a wrapped drawable inside the canvas's current clip rectangle, shrunk by inset on every
 * side. The wrapped drawable's bounds are reset on each draw.
 */
package app.graphics

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class InsetWrapperDrawable(
    private val drawable: Drawable,
    private val inset: Float
) : Drawable() {

    override fun draw(canvas: Canvas) {
        // This uses the clip bounds, not this drawable's own bounds. A clip of (0,0,48,48) with
        // inset 8 gives (8,8,40,40).
        val bounds = canvas.clipBounds
        val rect = RectF(bounds)
        rect[rect.left + inset, rect.top + inset, rect.right - inset] = rect.bottom - inset
        drawable.setBounds(
            rect.left.toInt(),
            rect.top.toInt(),
            rect.right.toInt(),
            rect.bottom.toInt()
        )
        drawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

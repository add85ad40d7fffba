/*
 * Draws a rounded rectangle filled with one colour and, when a visible stroke is configured,
 * outlined in a second colour.
 */
package app.graphics

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class RoundedBorderDrawable(
    private val radius: Float,
    private val strokeWidth: Float,
    @ColorInt fillColor: Int,
    @ColorInt private val strokeColor: Int
) : Drawable() {

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        color = fillColor
        style = Paint.Style.FILL
    }
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        color = strokeColor
        style = Paint.Style.STROKE
        strokeWidth = this@RoundedBorderDrawable.strokeWidth
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val rect = RectF(bounds)
        // A colour of 0 is fully transparent in ARGB, so the stroke is skipped then, as it is for
        // a zero or negative width.
        if (strokeColor != 0 && strokeWidth > 0) {
            val halfStroke = strokeWidth / 2f
            // The rect is inset by half the stroke so the stroke stays inside the bounds: width 6
            // turns (0,0,40,40) into (3,3,37,37). The fill shrinks too, so its edge sits under the
            // stroke.
            rect[rect.left + halfStroke, rect.top + halfStroke, rect.right - halfStroke] =
                rect.bottom - halfStroke
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
            canvas.drawRoundRect(rect, radius, radius, strokePaint)
        } else {
            // With no stroke, the fill covers the whole bounds.
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
    }

    /**
     * Alpha and colour filter calls have no effect.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

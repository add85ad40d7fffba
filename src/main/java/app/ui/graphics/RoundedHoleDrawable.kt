package app.ui.graphics

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Clears holeRect to transparent and strokes corner marks around it. When outerRadius exceeds
 * cornerRadius, straight segments carry each mark along both edges to outerRadius from the corner.
 */
class RoundedHoleDrawable(
    private val cornerRadius: Float,
    private val holeRect: RectF,
    private val outerRadius: Float,
    color: Int,
    strokeWidth: Float
) : Drawable() {
    private val clearPaint = Paint().apply {
        isAntiAlias = true
        // CLEAR sets the pixels under the rect to fully transparent instead of painting over them.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        pathEffect = CornerPathEffect(cornerRadius)
    }
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        this.color = color
        style = Paint.Style.STROKE
        setStrokeWidth(strokeWidth)
        pathEffect = CornerPathEffect(cornerRadius)
        // SQUARE caps extend each open segment by half the stroke width, so an arc and its
        // adjacent line meet without a gap.
        strokeCap = Paint.Cap.SQUARE
    }
    /**
     * This path is reused on every draw and reset first, so segments never pile up between frames.
     */
    private val path = Path() // Path for rounded corners

    override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT)
        // Clear the hole with rounded corners
        canvas.drawRect(holeRect, clearPaint)
        path.reset()
        // Each corner is its own subpath started with moveTo, so the full border is never stroked.
        // With cornerRadius 8, outerRadius 20 and a rect at 0..100, the top-left mark is the arc
        // (0,8)-(8,0) plus lines (0,20)-(0,8) and (8,0)-(20,0).
        path.moveTo(
            holeRect.left,
            holeRect.top + cornerRadius
        ) // Move to left border top corner curve start point
        // Using the rect corner as the control point bends the curve through the corner region
        // with radius cornerRadius.
        path.quadTo(
            holeRect.left,
            holeRect.top,
            holeRect.left + cornerRadius,
            holeRect.top
        ) // Top-left corner
        path.moveTo(
            holeRect.right - cornerRadius,
            holeRect.top
        ) // Move to top border right corner curve start point
        path.quadTo(
            holeRect.right,
            holeRect.top,
            holeRect.right,
            holeRect.top + cornerRadius
        ) // Top-right corner
        path.moveTo(
            holeRect.right,
            holeRect.bottom - cornerRadius
        ) // Move to right border bottom corner curve start point
        path.quadTo(
            holeRect.right,
            holeRect.bottom,
            holeRect.right - cornerRadius,
            holeRect.bottom
        ) // Bottom-right corner
        path.moveTo(
            holeRect.left + cornerRadius,
            holeRect.bottom
        ) // Move to bottom border left corner curve start point
        path.quadTo(
            holeRect.left,
            holeRect.bottom,
            holeRect.left,
            holeRect.bottom - cornerRadius
        ) // Bottom-left corner
        // With outerRadius at or below cornerRadius, only the four arcs are drawn.
        if (outerRadius > cornerRadius) {
            path.moveTo(holeRect.left, holeRect.top + outerRadius) // Move to left border top corner curve end point
            path.lineTo(
                holeRect.left,
                holeRect.top + cornerRadius
            ) // Draw line to left border top corner curve start point
            path.moveTo(
                holeRect.left + cornerRadius,
                holeRect.top
            ) // Move to top border left corner curve end point
            path.lineTo(
                holeRect.left + outerRadius,
                holeRect.top
            ) // Draw line to top border left corner curve start point
            path.moveTo(
                holeRect.right - outerRadius,
                holeRect.top
            ) // Move to top border right corner curve start point
            path.lineTo(
                holeRect.right - cornerRadius,
                holeRect.top
            ) // Draw line to top border right corner curve end point
            path.moveTo(
                holeRect.right,
                holeRect.top + cornerRadius
            ) // Move to right border top corner curve start point
            path.lineTo(
                holeRect.right,
                holeRect.top + outerRadius
            ) // Draw line to right border top corner curve end point
            path.moveTo(
                holeRect.right,
                holeRect.bottom - outerRadius
            ) // Move to right border bottom corner curve start point
            path.lineTo(
                holeRect.right,
                holeRect.bottom - cornerRadius
            ) // Draw line to right border bottom corner curve end point
            path.moveTo(
                holeRect.right - cornerRadius,
                holeRect.bottom
            ) // Move to bottom border right corner curve start point
            path.lineTo(
                holeRect.right - outerRadius,
                holeRect.bottom
            ) // Draw line to bottom border right corner curve end point
            path.moveTo(
                holeRect.left + outerRadius,
                holeRect.bottom
            ) // Move to bottom border left corner curve end point
            path.lineTo(
                holeRect.left + cornerRadius,
                holeRect.bottom
            ) // Draw line to bottom border left corner curve start point
            path.moveTo(
                holeRect.left,
                holeRect.bottom - cornerRadius
            ) // Move to left border bottom corner curve start point
            path.lineTo(
                holeRect.left,
                holeRect.bottom - outerRadius
            ) // Draw line to left border bottom corner curve end point
        }
        canvas.drawPath(path, strokePaint)
    }

    /**
     * Alpha and color filter changes have no effect on what is drawn.
     */
    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}

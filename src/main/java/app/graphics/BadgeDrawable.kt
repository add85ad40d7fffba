/*
 * Draws a rounded-rectangle badge in layers: a solid fill, then an icon drawable rendered into a
 * cached bitmap and painted through a BitmapShader on the same shape, then an optional border
 * ring. Icon placement, scale, offsets and rotation are applied only when the bitmap is rebuilt. A
 * non-null strokeWidth turns the fill and the icon into outlines. borderWidth and borderColor
 * together add a separate ring on top.
 */
package app.graphics

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader.TileMode
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * scale multiplies the icon's half-size. offsetX and offsetY are fractions of that half-size, and
 * only CENTER_TO_CENTER reads them. rotation is in degrees around the bitmap centre.
 */
class BadgeDrawable(
    private val radius: Float,
    @ColorInt color: Int,
    private val drawable: Drawable,
    private val position: BadgePosition,
    private val scale: Float,
    private val offsetX: Float,
    private val offsetY: Float,
    private val rotation: Float,
    private val strokeWidth: Float?,
    private val borderWidth: Float?,
    @param:ColorInt private val borderColor: Int?
) : Drawable() {

    /**
     * Cached icon render. It is rebuilt whenever its pixel size differs from the bounds' truncated
     * width and height.
     */
    private var bitmap: Bitmap? = null
    /**
     * Solid colour painted under the icon. Its style is set when the bitmap is rebuilt.
     */
    private val fillPaint = Paint().apply {
        isAntiAlias = true
        this.color = color
    }
    /**
     * Paints the cached bitmap; it has no shader until the first rebuild.
     */
    private val shaderPaint = Paint().apply { isAntiAlias = true }
    /**
     * A null colour or width falls back to 0, but this paint is used only when both are set.
     */
    private val borderPaint = Paint().apply {
        isAntiAlias = true
        this.color = this@BadgeDrawable.borderColor ?: 0
        strokeWidth = this@BadgeDrawable.borderWidth ?: 0f
        style = Paint.Style.STROKE
    }

    override fun draw(canvas: Canvas) {

        // Recreate the bitmap when the bounds size changed
        val bounds = bounds
        val rect = RectF(bounds)
        // Bitmap.createBitmap rejects zero sizes, so empty bounds draw nothing.
        if (rect.width() <= 0 || rect.height() <= 0) return

        val currentBitmap = bitmap
        // toInt truncates, so a width of 100.7 compares as 100.
        val bitmapWidth: Int = rect.width().toInt()
        val bitmapHeight: Int = rect.height().toInt()

        if (currentBitmap == null || currentBitmap.width != bitmapWidth || currentBitmap.height != bitmapHeight) {
            // The bitmap is sized to right and bottom rather than width and height. It therefore
            // spans from the canvas origin, and shader pixels line up with canvas coordinates.
            bitmap = Bitmap.createBitmap(rect.right.toInt(), rect.bottom.toInt(), Bitmap.Config.ARGB_8888)

            // This is half the side of the icon's square box. For bounds of 100 by 60 at scale
            // 0.5, the larger side 100 halves to 50, and times 0.5 gives 25.
            val size = max(rect.width(), rect.height()) / 2 * scale
            val viewCenterX = rect.centerX()
            val viewCenterY = rect.centerY()

            val translateX = size * offsetX
            val translateY = size * offsetY

            // For bounds (0,0,100,60), size 25 and offsetX 0.2, CENTER_TO_CENTER gives
            // (30,5,80,55). BOTTOM_RIGHT gives (75,35,125,85), so only its top-left quarter lands
            // on the bitmap. Only CENTER_TO_CENTER rounds; the other cases truncate with toInt.
            drawable.let { drawable ->
                when (position) {
                    // Center the drawable on the bounds, shifted by the offsets relative to its size.
                    BadgePosition.CENTER_TO_CENTER -> drawable.setBounds(
                        ((viewCenterX - size) + translateX).roundToInt(),
                        ((viewCenterY - size) + translateY).roundToInt(),
                        ((viewCenterX + size) + translateX).roundToInt(),
                        ((viewCenterY + size) + translateY).roundToInt(),
                    )

                    // Center the drawable on the bottom right corner of the bounds.
                    BadgePosition.BOTTOM_RIGHT -> drawable.setBounds(
                        (rect.right - size).toInt(),
                        (rect.bottom - size).toInt(),
                        (rect.right + size).toInt(),
                        (rect.bottom + size).toInt()
                    )

                    // Shift the centered drawable right and down by fixed ratios of its size.
                    BadgePosition.LEFT_TIP -> {
                        val sizeD = size.toDouble()
                        val pinHeadOffsetX = 0.13580246913 * sizeD
                        val pinHeadOffsetY = sizeD * 0.23170731707
                        drawable.setBounds(
                            (viewCenterX - size + pinHeadOffsetX).toInt(),
                            (viewCenterY - size + pinHeadOffsetY).toInt(),
                            (viewCenterX + size + pinHeadOffsetX).toInt(),
                            (viewCenterY + size + pinHeadOffsetY).toInt()
                        )
                    }
                }

                // Rotate around the bitmap's center
                val tempCanvas = Canvas(bitmap!!)
                tempCanvas.save()
                // 2.toFloat() binds first, so this is float division: a width of 101 gives 50.5.
                val cx = tempCanvas.width / 2.toFloat()
                val cy = tempCanvas.height / 2.toFloat()
                tempCanvas.rotate(rotation, cx, cy)
                // draw the drawable into the bitmap
                drawable.draw(tempCanvas)
                tempCanvas.restore()
            }

            // Use the rendered bitmap as the texture of the shader paint
            shaderPaint.shader = BitmapShader(bitmap!!, TileMode.CLAMP, TileMode.CLAMP)

            // With a stroke width, both paints draw an outline instead of a fill
            if (strokeWidth != null) {
                // Setting styles here is enough, since strokeWidth never changes after
                // construction.
                fillPaint.style = Paint.Style.STROKE
                fillPaint.strokeWidth = strokeWidth
                shaderPaint.style = Paint.Style.STROKE
                shaderPaint.strokeWidth = strokeWidth
            } else {
                fillPaint.style = Paint.Style.FILL
                shaderPaint.style = Paint.Style.FILL
            }
        }

        // The border branch is checked first. When strokeWidth is also set, the inset uses
        // borderWidth while fill and icon still draw as strokes.
        val hasBorder = borderColor != null && borderWidth != null
        if (hasBorder) {
            // Inset by half the border width so the border stroke stays inside the bounds.
            val halfStroke = borderWidth!! / 2
            // Kotlin's indexed set calls RectF.set(left, top, right, bottom). borderWidth 4 turns
            // (0,0,100,60) into (2,2,98,58). Only this local rect shrinks, so the shader's mapping
            // stays unchanged.
            rect[rect.left + halfStroke, rect.top + halfStroke, rect.right - halfStroke] = rect.bottom - halfStroke
            // The order sets the layering: fill, then icon texture, then the border on top.
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
            canvas.drawRoundRect(rect, radius, radius, shaderPaint)
            canvas.drawRoundRect(rect, radius, radius, borderPaint)
        } else if (strokeWidth != null) {
            // Inset by half the stroke width so the stroke stays inside the bounds.
            val halfStroke = strokeWidth / 2
            rect[rect.left + halfStroke, rect.top + halfStroke, rect.right - halfStroke] = rect.bottom - halfStroke
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
            canvas.drawRoundRect(rect, radius, radius, shaderPaint)
        } else {
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
            canvas.drawRoundRect(rect, radius, radius, shaderPaint)
        }
    }

    /**
     * Alpha and colour filter requests are ignored.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    /**
     * Always reported as translucent, whatever the fill colour.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

}

/*
 * Paints an opaque window background: a solid colour for the mode, then a badge icon clipped below
 * a zigzag edge near the vertical centre. setBounds does all the work up front. It rebuilds the
 * icon at the new bounds and retraces the clip path, and draw only uses those results. Orange maps
 * to indigo colours, and every other mode maps to white.
 */
package app.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.jalronex.application.R
import app.graphics.BadgeDrawable
import app.graphics.BadgeDrawableBuilder
import app.graphics.FillBorder

class ShieldBackgroundDrawable(
        private val context: Context,
        private val colorMode: ColorMode
) : Drawable() {

    /**
     * Stays null until the first setBounds call, so draw paints only the solid colour before then.
     */
    private var icon: BadgeDrawable? = null
    private val clipPath = Path()

    override fun draw(canvas: Canvas) {
        canvas.drawColor(
                context.getColor(
                        if (colorMode == ColorMode.Orange) {
                            R.color.indigo
                        } else {
                            R.color.white
                        }
                )
        )

        // Save and restore keep the clip from affecting anything drawn on the canvas afterwards.
        canvas.save()
        canvas.clipPath(clipPath)
        icon?.draw(canvas)
        canvas.restore()
    }

    /**
     * Reports OPAQUE because drawColor covers every pixel; alpha and colour filters are ignored.
     */
    override fun getOpacity() = PixelFormat.OPAQUE

    override fun setAlpha(alpha: Int) {}

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)

        val backgroundColor = if (colorMode == ColorMode.Orange) R.color.indigo else R.color.white
        val iconColor = when (colorMode) {
            ColorMode.Orange -> R.color.indigo_icon
            else -> R.color.white_icon
        }

        // Rebuilt on each bounds change with the background colour, icon, tint, scale and offset
        // shown here.
        icon = BadgeDrawableBuilder(context).apply {
            border = FillBorder(null, null)
            setColor(backgroundColor)
            setDrawable(R.drawable.ic_icon_24dp)
            setTint(iconColor)
            scale = 1.1f
            offset = -0.01f
        }.build().also {
            it.setBounds(left, top, right, bottom)
        }

        val width = bounds.width()
        val height = bounds.height()

        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()

        // Horizontal offsets from the centre, mirrored on both sides
        val x4 = width * 0.18f
        val x3 = width * 0.24f
        val x2 = width * 0.32f
        val x1 = width * 0.40f

        // Small downward shifts from the centre line. For height 2000 and cy 1000: y1 = 1010, y2 =
        // 1060, y3 = 1000 and y4 = 1050. The x offsets for width 1000 are 180, 240, 320 and 400.
        val y1 = cy + height * 0.005f
        val y2 = cy + height * 0.03f
        val y3 = cy + height * 0f
        val y4 = cy + height * 0.025f

        // The icon is only drawn below this shaped top edge
        clipPath.reset()

        // Runs right from the centre through the zigzag to the right edge at y4, down to both
        // bottom corners, then up the left side and back through the mirrored zigzag.
        clipPath.moveTo(cx, cy)

        clipPath.lineTo(cx + x4, y3)
        clipPath.lineTo(cx + x3, y2)
        clipPath.lineTo(cx + x2, y1)
        clipPath.lineTo(cx + x1, y2)
        clipPath.lineTo(bounds.right.toFloat(), y4)
        clipPath.lineTo(bounds.right.toFloat(), bounds.bottom.toFloat())
        clipPath.lineTo(bounds.left.toFloat(), bounds.bottom.toFloat())
        clipPath.lineTo(bounds.left.toFloat(), y4)
        clipPath.lineTo(cx - x1, y2)
        clipPath.lineTo(cx - x2, y1)
        clipPath.lineTo(cx - x3, y2)
        clipPath.lineTo(cx - x4, y3)

        clipPath.close()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}
}

/*
 * Draws a single text label at the right edge of a chart area. The constructor picks one of two
 * paint and state setups from kind. drawLabel then measures the current text with the shared paint
 * and places it right-aligned inside bounds at yPosition. The label fields are typed Any?, so
 * drawLabel reads them through casts to the types the kind 1 branch stores.
 */
package ui.chart

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.TypedValue
import app.support.DensityUtils
import app.support2.ChartDrawable
import app.ui.label.ChartConfig
import app.ui.label.MinMaxConfig
import app.font.TypefaceLoader

// kind selects the label setup; drawLabel expects the state set up for kind 1
class LabelDrawer(context: Context, kind: Int) : ChartDrawable() {

    val bounds = RectF()
    var labelStyle: Any?
    var text: Any?
    var yPosition: Any?
    val textBounds = Rect()

    val textPaint: TextPaint

    init {
        when (kind) {
            1 -> {
                val textColor = context.getColor(2131100532)
                val font = TypefaceLoader.getFont(context, 2131296264)
                // Text size is 10 sp, converted with the system display metrics rather than the
                // context's.
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 10f, Resources.getSystem().displayMetrics
                )
                textPaint = TextPaint().apply {
                    color = textColor
                    typeface = font
                    textSize = size
                    isAntiAlias = true
                }
                labelStyle = MinMaxConfig()
                text = ""
                yPosition = 0f
            }
            else -> {
                val textColor = context.getColor(2131099843)
                val font = TypefaceLoader.getFont(context, 2131296265)
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 13f, Resources.getSystem().displayMetrics
                )
                labelStyle = RectF()
                text = emptyList<Any>()
                yPosition = ChartConfig()
                // results unused
                DensityUtils.dpToPx(16)
                DensityUtils.dpToPx(32)
                DensityUtils.dpToPx(16)
                DensityUtils.dpToPx(32)
                textPaint = TextPaint().apply {
                    color = textColor
                    typeface = font
                    textSize = size
                    isAntiAlias = true
                }
            }
        }
    }

    override fun drawLabel(canvas: Canvas) {
        // A null yPosition skips drawing.
        val yPosition = yPosition as Float? ?: return
        (text as String).let { it ->
            val length = it.length
            val paint = textPaint
            val textBounds = textBounds
            // Measures into the shared textBounds, so each call overwrites the previous result.
            paint.getTextBounds(it, 0, length, textBounds)
            // Subtracting the text width and paddingEnd from bounds.right right-aligns the text:
            // bounds.right 300, width 40 and paddingEnd 8 give x = 252. The baseline sits half the
            // text height above yPosition.
            canvas.drawText(
                it, bounds.right - textBounds.width() - (labelStyle as MinMaxConfig).paddingEnd, yPosition - textBounds.height() / 2, paint
            )
        }
    }

}

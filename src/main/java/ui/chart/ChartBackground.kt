/*
 * Sets up an antialiased fill paint, colored with the resolved transparent system color, and an
 * empty bounds rectangle for drawing a chart background.
 */
package ui.chart

import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import app.support.DensityUtils
import app.support.resolveColor
import app.support2.ChartDrawable

class ChartBackground(context: Context) : ChartDrawable() {

    val paint: Paint
    val bounds = RectF()

    init {
        val color = context.resolveColor(android.R.color.transparent)
        paint = Paint().apply {
            this.color = color
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    companion object {
        /**
         * Computed once and shared by every instance.
         */
        val padding = DensityUtils.dpToPx(16)
    }

}

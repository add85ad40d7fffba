package app.support2

import android.graphics.Canvas

/** Base of the price chart's layers (background, line, value labels), each drawn onto the chart's canvas. */
abstract class ChartDrawable {
    /** Draws this layer's text; layers without text keep this default and draw nothing here. */
    open fun drawLabel(canvas: Canvas) {}
}

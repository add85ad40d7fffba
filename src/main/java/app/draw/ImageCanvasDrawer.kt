/*
 * Passes colorValue and a corner radius of s0(strokeDp) to d_2.a0, either directly or, when brush
 * is set, inside a clip built from brush.a. If pathEffect is set, a pattern image is then drawn
 * over the full canvas bounds. Both branches pack the same radius into the x and y halves. In the
 * clipped branch, k_2.s gets the value read before the clip in a finally block.
 */
package app.draw

import T6.v
import app.support.PatternImageUtils
import e1.c_2
import l1.J_2
import androidx.compose.ui.graphics.drawscope.DrawScope

class ImageCanvasDrawer(
    private val brush: V1.f_2?,
    private val colorValue: Long,
    private val strokeDp: Float,
    private val pathEffect: J_2?,
    private val alignment: AsyncEvent,
    private val offsetX: Float,
    private val offsetY: Float,
    private val width: Float,
    private val height: Float,
    private val paint: f1.r_2
) : (d_2) -> Unit {

    override fun invoke(drawScope: d_2) {
        with(drawScope) {

            // d() holds the canvas size packed as (width, height) float bits
            val bounds = c_2(
                left = 0f,
                top = 0f,
                right = Float.fromBits((d() shr 32).toInt()),
                bottom = Float.fromBits((d() and 0xffffffffL).toInt())
            )

            // A null brush means no clip path is built and a0 is called directly.
            if (brush == null) {
                val cornerPx = s0(strokeDp)
                // corner radius packed as (x, y) float bits
                d_2.a0(
                    this, colorValue, 0L, 0L,
                    (cornerPx.toRawBits().toLong() shl 32) or (cornerPx.toRawBits().toLong() and 0xffffffffL),
                    null, 246
                )
            } else {
                val pathPattern = PatternImageUtils.createPatternPath(
                    drawScope = drawScope,
                    strokeWidthDp = strokeDp,
                    pattern = brush.a
                )
                // The value read before clipping is passed back to k_2.s in finally, so that call
                // runs even when a0 throws.
                val drawContext = u0()
                val previousSize = drawContext.x()
                drawContext.q().n()
                try {
                    (drawContext.b as v).a(pathPattern)
                    val cornerPx = s0(strokeDp)
                    d_2.a0(
                        this, colorValue, 0L, 0L,
                        (cornerPx.toRawBits().toLong() shl 32) or (cornerPx.toRawBits().toLong() and 0xffffffffL),
                        null, 246
                    )
                } finally {
                    com.appsflyer.internal.k_2.s(drawContext, previousSize)
                }
            }
            if (pathEffect != null) {
                // The arguments do not match by name: offsetY goes to brushIntensity, width to
                // imageScale and height to patternSpacing, while brush, possibly null, goes to
                // brushDp.
                PatternImageUtils.drawPatternImage(
                    drawScope = drawScope,
                    pathBounds = bounds,
                    strokeWidthDp = strokeDp,
                    brushDp = brush,
                    pattern = pathEffect,
                    alignment = alignment,
                    offsetX = offsetX,
                    brushIntensity = offsetY,
                    imageScale = width,
                    patternSpacing = height,
                    imagePaint = paint,
                )
            }
        }
    }
}

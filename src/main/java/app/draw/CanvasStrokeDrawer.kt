/*
 * Paints a gradient arc twice over the canvas. The first pass uses the gradient's backgroundStart
 * and backgroundEnd colours across the full size. The second uses its first and second colours and
 * is clipped to a rounded rectangle whose width is scaled by scaleFactor, so it covers only a
 * leading part. One computePatternRect call supplies the pattern start, sweep and bounds, and both
 * passes use them.
 */
package app.draw

import T6.v
import app.support.PatternImageUtils
import app.support.PaymentComposables3
import e1.c_2
import DrawScope
import l1.J_2
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope as ComposeDrawScope

class CanvasStrokeDrawer(
    private val scaleFactor: Float,
    private val gradient: ErrorCause,
    private val startX: Float,
    private val startY: Float,
    private val shape: J_2,
    private val startAngle: Float,
    private val sweepLength: Float,
    private val strokeThickness: Float
) : (d_2) -> Unit {
    /**
     * Fixed centre-to-centre alignment passed to computePatternRect.
     */
    private val alignment = AsyncEvent.CENTER_TO_CENTER

    override fun invoke(drawScope: d_2) {
        with(drawScope) {
            // d() holds the canvas size packed as (width, height) float bits
            val (patternStart, patternSweep, patternBounds) = PatternImageUtils.computePatternRect(
                bounds = c_2(0f, 0f, Float.fromBits((d() shr 32).toInt()), Float.fromBits((d() and 0xffffffffL).toInt())),
                angleDegrees = startAngle,
                alignment = alignment,
                sweepLength = sweepLength,
                canvasSize = strokeThickness
            )

            PaymentComposables3.drawGradientArc(
                this,
                startY,
                startX,
                gradient.backgroundStart,
                gradient.backgroundEnd,
                patternStart,
                patternSweep,
                shape,
                patternBounds
            )
            val clipPath = Path()
            // A width of 200 and scaleFactor 0.25 give a right edge of 50, while the bottom keeps
            // the full height; both corner radii are s0(startY).
            val clipRoundedRect = fc.q_2.a(
                left = 0f,
                top = 0f,
                right = Float.fromBits((d() shr 32).toInt()) * scaleFactor,
                bottom = Float.fromBits((d() and 0xffffffffL).toInt()),
                radiusX = s0(startY),
                radiusY = s0(startY)
            )

            f1.g_2.a(clipPath, clipRoundedRect)
            // the second pass is clipped to the scaled width
            val drawContext = u0()
            // The value read here, before the clip, is handed back to k_2.s in finally, so that
            // call runs even when the clipped draw throws.
            val previousSize = drawContext.x()
            drawContext.q().n()
            try {
                (drawContext.b as v).a(clipPath)

                PaymentComposables3.drawGradientArc(
                    this,
                    startY,
                    startX,
                    gradient.first,
                    gradient.second,
                    patternStart,
                    patternSweep,
                    shape,
                    patternBounds
                )
            } finally {
                com.appsflyer.internal.k_2.s(drawContext, previousSize)
            }
        }
    }

}

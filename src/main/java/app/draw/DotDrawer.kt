/*
 * Passes painter and a corner radius of s0(sizeDp) to d_2.q. Then, only when shape is set, it
 * draws a pattern image over the full canvas bounds with paint, centre-to-centre aligned and
 * offset by inset.
 */
package app.draw

import app.support.PatternImageUtils
import e1.c_2
import DrawScope
import l1.J_2
import androidx.compose.ui.graphics.drawscope.DrawScope as ComposeDrawScope

class DotDrawer(
    private val painter: f1.n_2,
    private val sizeDp: Float,
    private val shape: J_2?,
    private val inset: Float,
    private val paint: f1.r_2

) : (d_2) -> Unit {
    override fun invoke(scope: d_2) {
        // d() holds the canvas size packed as (width, height) float bits
        val bounds = c_2(
            left = 0f,
            top = 0f,
            right = Float.fromBits((scope.d() shr 32).toInt()),
            bottom = Float.fromBits((scope.d() and 0xffffffffL).toInt())
        )
        // The one converted value fills both the high (x) and low (y) halves of the packed radius;
        // 8f puts the bits of 8f in each half.
        val cornerPx = scope.s0(sizeDp)
        // corner radius packed as (x, y) float bits
        d_2.q(
            scope, painter, 0L, 0L,
            (cornerPx.toRawBits().toLong() shl 32) or (cornerPx.toRawBits().toLong() and 0xffffffffL),
            null, 246
        )
        // With a null shape only the first call runs.
        if (shape != null) {
            PatternImageUtils.drawPatternImage(
                drawScope = scope,
                pathBounds = bounds,
                strokeWidthDp = sizeDp,
                brushDp = null,
                pattern = shape,
                alignment = DOT_PATTERN_ALIGNMENT,
                offsetX = inset,
                brushIntensity = 0f,
                imageScale = 0f,
                patternSpacing = 0f,
                imagePaint = paint
            )
        }
    }

    companion object {
        private val DOT_PATTERN_ALIGNMENT = AsyncEvent.CENTER_TO_CENTER
    }
}

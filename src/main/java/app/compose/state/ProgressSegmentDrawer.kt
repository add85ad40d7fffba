/*
 * Draws the wrapped content and then overlays a scrollbar thumb on its right edge, positioned and
 * sized from a ScrollState. The thumb's length is the visible fraction of the content and its
 * offset is the scrolled fraction. Both are scaled to the viewport height.
 */
package app.compose.state

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp

internal class ProgressSegmentDrawer(
    private val scrollState: ScrollState,
    private val cornerRadius: Dp,
    private val thumbWidth: Dp,
    private val endPadding: Dp,
    size: Size,
    private val color: Color
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            // Drawing the content first keeps the thumb on top of it.
            drawContent()

            // No thumb is drawn when there is nothing to scroll (0) or when the maximum is
            // Int.MAX_VALUE, as the proportions below would be meaningless.
            val maxValue = scrollState.maxValue.takeIf {
                it > 0 && it != Int.MAX_VALUE
            } ?: return@with

            // Full content length in pixels. For example, a 400 px viewport with maxValue 600
            // gives 1000. The thumb is then 400 / 1000 * 400 = 160 px tall. At scroll value 300
            // its top is at 120, and at 600 it reaches the bottom (240 + 160 = 400).
            val totalLength = maxValue + size.height
            val scrollValue = scrollState.value.toFloat()

            val cornerRadiusPx = cornerRadius.toPx()

            // Scrollbar thumb placed and sized in proportion to the visible part of the content
            drawRoundRect(
                color = color,
                topLeft = Offset(
                    x = size.width - thumbWidth.toPx() - endPadding.toPx(),
                    y = scrollValue / totalLength * size.height,
                ),
                size = Size(
                    width = thumbWidth.toPx(),
                    height = size.height / totalLength * size.height
                ),
                cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
            )
        }
    }
}

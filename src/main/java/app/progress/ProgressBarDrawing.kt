package app.progress

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.draw.Alignment
import app.draw.ProgressBarColors
import app.support.computePatternRect
import app.support.drawGradientArc

/**
 * The canvas of `GradientBox` (its compiled form is `app/draw/CanvasStrokeDrawer`): the pattern bar
 * drawn in the background colours over the whole area, then again in the filled colours, clipped
 * to the left [fraction] of the width. The pattern is placed centre to centre, [patternScale]
 * times the area's half size, moved by [xOffset]/[yOffset]; [gap] and [cornerRadius] are in dp.
 */
fun DrawScope.drawProgressBar(
    fraction: Dp,
    colors: ProgressBarColors,
    gap: Float,
    cornerRadius: Float,
    shape: Painter,
    patternScale: Float,
    xOffset: Float,
    yOffset: Float,
) {
    val (centerX, centerY, patternRect) =
        computePatternRect(size.toRect(), patternScale, Alignment.CENTER_TO_CENTER, xOffset, yOffset)
    drawGradientArc(
        cornerRadius.dp, gap.dp, Color(colors.background1.toULong()), Color(colors.background2.toULong()),
        centerX, centerY, shape, patternRect,
    )
    val radiusPx = cornerRadius.dp.toPx()
    val clip = Path()
    clip.addRoundRect(RoundRect(0f, 0f, size.width * fraction.value, size.height, radiusPx, radiusPx))
    clipPath(clip) {
        drawGradientArc(
            cornerRadius.dp, gap.dp, Color(colors.filled1.toULong()), Color(colors.filled2.toULong()),
            centerX, centerY, shape, patternRect,
        )
    }
}

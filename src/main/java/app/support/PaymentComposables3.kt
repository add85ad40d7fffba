/*
 * Draws progress-style graphics in Compose. GradientBox turns a vector resource id into a painter,
 * then draws it with drawProgressBar on a Canvas sized to the Box, passing along the width,
 * colors, scale, vertical start, weight, radius and sweep angle. drawGradientArc clips the draw
 * scope to one rounded rectangle spanning the full size, fills it with the background color, then
 * hands the painter, bounds, color, radius and vertical offset to drawImageRaw through the private
 * translate wrapper.
 */
package app.support

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Rect as Bounds
import app.draw.Alignment as AnchorMode
import app.draw.ProgressBarColors
import app.draw.ResourceId
import app.progress.drawProgressBar

@Composable
fun GradientBox(
    modifier: Modifier,
    colors: ProgressBarColors,
    width: Dp,
    shape: ResourceId,
    count: Int = 1,
    scale: Float = 4f,
    startY: Float,
    alignment: AnchorMode = AnchorMode.CENTER_TO_CENTER,
    weight: Float = 1f,
    radius: Float,
    sweepAngle: Float,
) {
    // The vector is loaded from the resource and wrapped in a remembered painter, so
    // drawProgressBar gets a Painter rather than an id.
    val progressShape = rememberVectorPainter(ImageVector.vectorResource(shape.resourceId))
    Box(
        modifier = modifier,
    ) {
        // matchParentSize gives the Canvas the Box's size, which comes from the caller's modifier.
        Canvas(modifier = Modifier.matchParentSize()) {
            drawProgressBar(
                width,
                colors,
                scale,
                startY,
                progressShape,
                weight,
                radius,
                sweepAngle,
            )
        }
    }
}

fun DrawScope.drawGradientArc(
    cornerRadius: Dp,
    gap: Dp,
    color: Color,
    background: Color,
    offsetY: Float,
    radius: Float,
    shape: Painter,
    bounds: Bounds,
) {
    val clipPathData = Path()
    // Dp values become pixels with the scope's density, because RoundRect works in pixels.
    val gapPx = gap.toPx()
    val cornerRadiusPx = cornerRadius.toPx()
    // A single segment (count 1, index 0) spanning the whole width
    val pathWidth = (size.width + gapPx) / 1 - gapPx
    val left = (gapPx + pathWidth) * 0
    clipPathData.addRoundRect(
        RoundRect(
            left = left,
            top = 0f,
            right = left + pathWidth,
            bottom = size.height,
            radiusX = cornerRadiusPx,
            radiusY = cornerRadiusPx,
        )
    )
    // Both the fill and the painter are drawn inside the clip, so neither goes past the rounded
    // corners.
    clipPath(clipPathData) {
        drawRect(color = background)
        translate(
            translationX = 0.0f,
            translationY = offsetY,
            radius = radius,
            shape = shape,
            bounds = bounds,
            color = color,
        )
    }
}

/** [drawImageRaw] under the name and parameter names [drawGradientArc] calls it by. */
private fun DrawScope.translate(
    translationX: Float,
    translationY: Float,
    radius: Float,
    shape: Painter,
    bounds: Bounds,
    color: Color,
) = drawImageRaw(translationX, translationY, radius, shape, bounds, color)

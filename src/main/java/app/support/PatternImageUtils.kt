/*
 * Draws a vector drawable as a decorative pattern over a filled background inside a Compose
 * Canvas. Each composable fills the canvas and then passes the canvas rectangle to
 * drawPatternImage. That function gets a square target and a pivot from computePatternRect, and
 * drawImageRaw then paints the painter into that square, rotated and optionally tinted. The result
 * is clipped either to the whole canvas or, when a border width is given, to a rounded ring built
 * by createPatternPath.
 */
package app.support

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.draw.Alignment
import app.draw.ResourceId
import kotlin.math.max

@Composable
fun ShowBackgroundBox(
    modifier: Modifier,
    backgroundBrush: Brush,
    resourceId: ResourceId,
    imageSize: Dp = 0.dp,
    color: Color?,
    alignment: Alignment = Alignment.CENTER_TO_CENTER,
    alphaPercent: Float = 1f
) {
    // The vector painter is remembered across recompositions, so the drawable is not wrapped again
    // on each one.
    val painter = rememberVectorPainter(ImageVector.vectorResource(resourceId.resourceId))
    Box(modifier = modifier) {
        Canvas(modifier = Modifier.matchParentSize()) {
            // The brush fills the whole canvas first so that the pattern is layered on top of it.
            drawRect(brush = backgroundBrush)
            // No border width is passed, so the pattern is clipped to the canvas rectangle rather
            // than to a ring, and the offsets and rotation stay at zero.
            drawPatternImage(
                size.toRect(),
                imageSize,
                null,
                painter,
                alignment,
                alphaPercent,
                0f,
                0f,
                0f,
                color
            )
        }
    }
}

@Composable
fun ShowPatternImage(
    modifier: Modifier,
    backgroundColor: Color,
    resourceId: ResourceId?,
    borderWidth: Dp? = null,
    cornerRadius: Dp = 0.dp,
    color: Color?,
    patternGravity: Alignment = Alignment.CENTER_TO_CENTER,
    patternDimensionPercent: Float = 1f,
    xOffset: Float = 0f,
    yOffset: Float = 0f,
    rotationInDegrees: Float = 0f
) {
    // A null resource gives no painter, and the canvas then shows only the background colour.
    val painter = if (resourceId == null) {
        null
    } else {
        rememberVectorPainter(ImageVector.vectorResource(resourceId.resourceId))
    }
    Box(modifier = modifier) {
        Canvas(modifier = Modifier.matchParentSize()) {
            drawRect(color = backgroundColor)
            if (painter != null) {
                drawPatternImage(
                    size.toRect(),
                    cornerRadius,
                    borderWidth,
                    painter,
                    patternGravity,
                    patternDimensionPercent,
                    xOffset,
                    yOffset,
                    rotationInDegrees,
                    color
                )
            }
        }
    }
}

@Composable
fun ShowPayButton(onButtonClick: () -> Unit) {
    // Passes string resources, one drawable id and fixed values straight to showCatchScreen, and
    // forwards onButtonClick unchanged.
    showCatchScreen(
        stringResource(2131887209),
        stringResource(2131887202),
        ResourceId(2131231565),
        AnnotatedString(stringResource(2131887205)),
        stringResource(2131888181),
        "0 USDC",
        stringResource(2131888124),
        170f,
        onButtonClick
    )
}

/**
 * Returns the center of [rect] and the square area in which the pattern is drawn,
 * sized by [patternDimensionPercent] and placed according to [patternGravity].
 */
fun computePatternRect(
    rect: Rect,
    patternDimensionPercent: Float,
    patternGravity: Alignment,
    xOffset: Float,
    yOffset: Float
): Triple<Float, Float, Rect> {
    // The half-side of the square is half the larger canvas dimension scaled by
    // patternDimensionPercent. For a 200 by 100 rect at 0.5 this gives 50, so CENTER_TO_CENTER
    // with zero offsets yields Rect(50, 0, 150, 100), which spans the full height.
    val radius = max(rect.width, rect.height) / 2 * patternDimensionPercent
    val centerX = rect.center.x
    val centerY = rect.center.y

    // Only CENTER_TO_CENTER applies xOffset and yOffset; the other two cases ignore them.
    val patternRect = when (patternGravity) {
        Alignment.CENTER_TO_CENTER -> Rect(
            centerX - radius + xOffset,
            centerY - radius + yOffset,
            centerX + radius + xOffset,
            radius + centerY + yOffset
        )

        // Centered on the bottom-right corner of the area
        Alignment.CENTER_TO_LEFT -> Rect(
            rect.right - radius,
            rect.bottom - radius,
            rect.right + radius,
            rect.bottom + radius
        )

        // Both shifts are proportional to the radius, so the square moves right and down by the
        // same fraction of its own size at any canvas dimensions.
        Alignment.CENTER_TO_RIGHT -> {
            val shiftX = 0.13580246f * radius
            val shiftY = 0.23170732f * radius
            Rect(
                centerX - radius + shiftX,
                centerY - radius + shiftY,
                centerX + radius + shiftX,
                radius + centerY + shiftY
            )
        }
    }
    // The returned center belongs to the input rect, not to the pattern square, and callers use it
    // as the rotation pivot.
    return Triple(centerX, centerY, patternRect)
}

/**
 * Rotates the canvas about the pivot, moves the origin to the top-left corner of patternRect and
 * lets the painter draw at exactly patternRect's size. Alpha is fixed at 1, and a non-null color
 * replaces the drawable's colours through a tint filter.
 */
fun DrawScope.drawImageRaw(
    rotationInDegrees: Float,
    pivotX: Float,
    pivotY: Float,
    painter: Painter,
    patternRect: Rect,
    color: Color?
) {
    // The rotation wraps the translate, so the pivot is given in canvas coordinates and the whole
    // square turns around it.
    rotate(rotationInDegrees, Offset(pivotX, pivotY)) {
        translate(patternRect.left, patternRect.top) {
            with(painter) {
                draw(
                    size = patternRect.size,
                    alpha = 1f,
                    colorFilter = color?.let { ColorFilter.tint(it) }
                )
            }
        }
    }
}

/**
 * Chooses the clip for the pattern: a plain rectangle when borderWidth is null, or the ring path
 * otherwise.
 */
private fun DrawScope.drawPatternImage(
    rect: Rect,
    cornerRadius: Dp,
    borderWidth: Dp?,
    painter: Painter,
    patternGravity: Alignment,
    patternDimensionPercent: Float,
    xOffset: Float,
    yOffset: Float,
    rotationInDegrees: Float,
    color: Color?
) {
    val (centerX, centerY, patternRect) =
        computePatternRect(rect, patternDimensionPercent, patternGravity, xOffset, yOffset)

    if (borderWidth == null) {
        // The clip is needed because the square can extend past the canvas, for example when the
        // larger dimension sets its size or when CENTER_TO_LEFT centers it on a corner.
        clipRect(rect.left, rect.top, rect.right, rect.bottom) {
            drawImageRaw(rotationInDegrees, centerX, centerY, painter, patternRect, color)
        }
        return
    }

    // Only the border ring is drawn when a border width is given
    val path = createPatternPath(cornerRadius, borderWidth)
    // The ring is built from the DrawScope size, which matches rect because both callers pass
    // size.toRect().
    clipPath(path) {
        drawImageRaw(rotationInDegrees, centerX, centerY, painter, patternRect, color)
    }
}

/**
 * Builds a rounded-rectangle ring whose outer edge is the full draw area and whose inner edge is
 * inset by padding on every side.
 */
private fun DrawScope.createPatternPath(
    radius: Dp,
    padding: Dp
): Path {
    val path = Path()
    val width = size.width
    val height = size.height
    val outerRadius = radius.toPx()
    path.addRoundRect(
        RoundRect(0f, 0f, width, height, CornerRadius(outerRadius, outerRadius))
    )

    // Inner rectangle inset by the padding; even-odd filling cuts it out
    val innerRadius: Float
    // The inner corner radius is the outer radius minus the padding, so the ring keeps the same
    // width around the corners. With a 16dp radius and 4dp padding, the inner corners use 12dp.
    path.addRoundRect(
        RoundRect(
            padding.toPx(),
            padding.toPx(),
            size.width - padding.toPx(),
            size.height - padding.toPx(),
            (radius - padding).toPx().let { innerRadius = it; CornerRadius(innerRadius, innerRadius) }
        )
    )
    // Under even-odd filling, points inside both rectangles are crossed twice and fall outside the
    // clip, which leaves only the band between them.
    path.fillType = PathFillType.EvenOdd
    return path
}

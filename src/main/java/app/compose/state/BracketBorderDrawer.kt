/*
 * Draws a bracket-shaped border: one stroke down each side, optionally closed at the top and/or
 * bottom by two quarter-circle corners joined with a horizontal stroke. The class is itself a
 * (DrawScope) -> Unit, so an instance can be passed wherever a draw lambda is expected. All
 * coordinates are inset by half the stroke width so each stroke, centred on its path, stays inside
 * the draw area. At each capped end the side lines are shortened by the corner radius plus half a
 * stroke, so they end exactly where the arcs begin.
 */
package app.compose.state

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * width is used as the stroke thickness and height as the corner radius, not as the size of the
 * drawn area, which comes from the scope's own size.
 */
internal class BracketBorderDrawer(
    private val width: Dp,
    private val height: Dp,
    private val hasStartCap: Boolean,
    private val hasEndCap: Boolean,
    private val color: Color
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            val strokeWidthPx = width.toPx()
            // The corner radius: each arc is drawn in a square of side 2 * capHeightPx. For
            // example, with a 2 px stroke and an 8 px radius, the top-left box spans 1..17 on both
            // axes, its arc runs from (1, 9) to (9, 1), and the left line starts at y = 1 + 8 = 9.
            val capHeightPx = height.toPx()

            // Left edge, shortened where a rounded cap closes the bracket
            drawLine(
                color = color,
                start = Offset(
                    strokeWidthPx / 2,
                    if (hasStartCap) strokeWidthPx / 2 + capHeightPx else 0f,
                ),
                end = Offset(
                    x = strokeWidthPx / 2,
                    y = size.height - if (hasEndCap) capHeightPx + strokeWidthPx / 2 else 0f
                ),
                strokeWidth = strokeWidthPx
            )

            // Right edge
            drawLine(
                color = color,
                start = Offset(
                    size.width - strokeWidthPx / 2,
                    if (hasStartCap) capHeightPx + strokeWidthPx / 2 else 0f,
                ),
                end = Offset(
                    x = size.width - strokeWidthPx / 2,
                    y = size.height - if (hasEndCap) capHeightPx + strokeWidthPx / 2 else 0f
                ),
                strokeWidth = strokeWidthPx
            )

            // Top corners joined by a horizontal line
            if (hasStartCap) {
                // 180° to 270° runs from the box's left midpoint to its top midpoint, meeting the
                // shortened left line and the start of the top line.
                drawArc(
                    color = color,
                    startAngle = 180f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(
                        strokeWidthPx / 2,
                        strokeWidthPx / 2
                    ),
                    size = Size(2 * capHeightPx, 2 * capHeightPx),
                    style = Stroke(
                        width = strokeWidthPx
                    )
                )

                // Runs between the top midpoints of the two corner boxes, inset by radius plus
                // half a stroke at each end.
                drawLine(
                    color = color,
                    start = Offset(
                        capHeightPx + strokeWidthPx / 2,
                        strokeWidthPx / 2
                    ),
                    end = Offset(
                        x = size.width - capHeightPx - strokeWidthPx / 2,
                        y = strokeWidthPx / 2,
                    ),
                    strokeWidth = strokeWidthPx
                )

                // The box's right edge falls at size.width - strokeWidthPx / 2, the right line's
                // x. Sweeping 270° to 360° joins the top line's end to the right line's start.
                drawArc(
                    color = color,
                    startAngle = 270f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(
                        size.width - 2 * capHeightPx - strokeWidthPx / 2,
                        strokeWidthPx / 2
                    ),
                    size = Size(
                        width = 2 * capHeightPx,
                        height = 2 * capHeightPx
                    ),
                    style = Stroke(
                        width = strokeWidthPx
                    )
                )
            }

            // Bottom corners joined by a horizontal line
            if (hasEndCap) {
                // Angles grow clockwise in screen coordinates, so 90° to 180° runs from the bottom
                // midpoint to the left midpoint, meeting the bottom line and the left line's end.
                drawArc(
                    color = color,
                    startAngle = 90f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(
                        strokeWidthPx / 2,
                        size.height - 2 * capHeightPx - strokeWidthPx / 2
                    ),
                    size = Size(
                        width = 2 * capHeightPx,
                        height = 2 * capHeightPx
                    ),
                    style = Stroke(
                        width = strokeWidthPx
                    )
                )

                // Sits half a stroke above the bottom edge, at the bottom midpoints of both lower
                // corner boxes.
                drawLine(
                    color = color,
                    start = Offset(
                        capHeightPx + strokeWidthPx / 2,
                        size.height - strokeWidthPx / 2
                    ),
                    end = Offset(
                        x = size.width - capHeightPx - strokeWidthPx / 2,
                        y = size.height - strokeWidthPx / 2
                    ),
                    strokeWidth = strokeWidthPx
                )

                // 0° to 90° runs from the right midpoint down to the bottom midpoint, closing the
                // bottom-right corner.
                drawArc(
                    color = color,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(
                        size.width - 2 * capHeightPx - strokeWidthPx / 2,
                        size.height - 2 * capHeightPx - strokeWidthPx / 2
                    ),
                    size = Size(
                        width = 2 * capHeightPx,
                        height = 2 * capHeightPx
                    ),
                    style = Stroke(
                        width = strokeWidthPx
                    )
                )
            }
        }
    }
}

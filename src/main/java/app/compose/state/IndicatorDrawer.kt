/*
 * Draws a rounded-rectangle outline with a fixed corner radius and stroke width over the scope's
 * area, or nothing at all when disabled. The rectangle comes from NotificationsUi.unpackRect,
 * given the origin and the full scope size.
 */
package app.compose.state

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.support2.NotificationsUi

internal class IndicatorDrawer(
    private val enabled: Boolean,
    private val strokeWidth: Dp,
    private val radius: Dp,
    private val color: Color
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Returning here leaves the scope untouched, so a disabled drawer can stay in place
            // without showing anything.
            if (!enabled) {
                return
            }

            val strokeWidthPx = strokeWidth.toPx()
            val radiusPx = radius.toPx()

            // Outline around the whole drawing area
            val bounds = NotificationsUi.unpackRect(
                    position = Offset(
                        x = 0f,
                        y = 0f
                    ),
                    size = size
                )

            // The same radius is used on both axes, so every corner is circular.
            drawRoundRect(
                color = color,
                topLeft = bounds.topLeft,
                size = bounds.size,
                cornerRadius = CornerRadius(radiusPx, radiusPx),
                style = Stroke(
                    width = strokeWidthPx
                ),
            )
        }
    }
}

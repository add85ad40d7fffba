/*
 * Draws a rounded chevron stroke scaled to the canvas size. It is a (DrawScope) -> Unit, so an
 * instance can be passed wherever a draw lambda is expected.
 */
package app.elbetra

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class WaveCanvasDrawer(
    private val color: Color,
    private val mirrored: Boolean,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Stroke thickness follows the shorter side, so a 24×24 area gives 24 × 0.14 = 3.36 px.
        val strokeWidth = scope.size.minDimension * 0.14f
        val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
        val path = Path()
        val width = scope.size.width
        val height = scope.size.height

        // Chevron: points up when mirrored, down otherwise
        if (mirrored) {
            // Points sit at fixed fractions of the size, so on a 100×100 canvas the mirrored path
            // runs (12,68)→(50,32)→(88,68). Because y grows downward, the middle point is the
            // peak.
            path.moveTo(width * 0.12f, height * 0.68f)
            path.lineTo(width * 0.50f, height * 0.32f)
            path.lineTo(width * 0.88f, height * 0.68f)
        } else {
            path.moveTo(width * 0.12f, height * 0.32f)
            path.lineTo(width * 0.50f, height * 0.68f)
            path.lineTo(width * 0.88f, height * 0.32f)
        }

        scope.drawPath(path = path, color = color, style = stroke)
    }
}

/*
 * Draws an animated loading indicator, a figure-eight curve traced progressively inside a 48dp
 * canvas in the theme's accent colour. An infinite transition drives an angle from 0 to 8 radians
 * once per second and then restarts. Each frame rebuilds the path from angle 0 up to the current
 * value. Nothing is drawn when isInitialized is false. A separate helper formats the message for
 * an empty random range.
 */
package app.support2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemeHost
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun LoadingIndicator(
    modifier: Modifier,
    isInitialized: Boolean = true,
) {
    if(isInitialized) {
        val strokeWidth: Float = 16f;
        val edgeRadius : Float = 5.33f
        val brushModel = ThemeHost.colorsProvider.current
        val strokeColor = brushModel.accent
        val infiniteTransition = rememberInfiniteTransition()
        // 8 radians is past one full turn of about 6.28, so near the end of each cycle part of the
        // closed loop is drawn twice before the path restarts from nothing.
        val animatedValue = infiniteTransition.animateFloat(
            initialValue = 0.0f,
            targetValue = 8f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 1000,
                    delayMillis = 0,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Restart,
            ),
        )
        Canvas(
            modifier = modifier.size(48.dp)
        ) {
            val numberOfPoints = 1500
            // The current angle is divided into 1500 equal steps, so the 1501 sampled points
            // always run from 0 to the animated value.
            val angleStep = animatedValue.value / numberOfPoints
            val path = Path()
            var previousPoint: Offset? = null

            if(isInitialized) {
                for (i in 0..numberOfPoints) {
                    val angle = i * angleStep

                    // Parametric lemniscate of Bernoulli centred on the canvas, in pixels. At
                    // angle π/2, x is edgeRadius and y is 0. At angles 0 and π both offsets are 0,
                    // which gives the crossing point.
                    val x = (edgeRadius*(sin(angle)) / (1 + cos(angle)*cos(angle))) +
                    (center.x)
                    val y = (edgeRadius*(sin(angle)*cos(angle)) / (1 + cos(angle)*cos(angle))) +
                    (center.y)
                    val currentPoint = Offset(x.toFloat(), y.toFloat())

                    // Add points to the path to create a line

                    if (previousPoint == null) {
                        path.moveTo(currentPoint.x, currentPoint.y)
                    } else {
                        path.lineTo(currentPoint.x, currentPoint.y)
                    }
                    previousPoint = currentPoint

                }
            }
            // The 16-pixel stroke is wider than the curve's 5.33-pixel half-width; round caps and
            // joins smooth the ends and the corners.
            drawPath(
                path = path,
                color = strokeColor,
                style = Stroke(
                    width = strokeWidth,
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                )
            )
        }
    }
}

/**
 * Formats the bounds as a half-open interval: 5 and 5 give "Random range is empty: [5, 5)."
 */
internal fun randomRangeError(from: Comparable<*>, until: Comparable<*>): String =
    "Random range is empty: [$from, $until)."

package app.colors

import androidx.compose.ui.graphics.Color

/**
 * Colors for square buttons
 *
 */
data class AppSquareButtonPallet(
    /**
     * Background color of the square button.
     */
    val backgroundColor: Color,
    /**
     * Default color value for pattern to be drawn
     */
    val defaultPatternColor: Color,
    /**
     * Color value for pattern when it is pressed...
     */
    val pressedPatternColor: Color,
    /**
     * Color value for stroke of pattern when it is pressed...
     */
    val pressedPatternStrokeColor: Color,
)

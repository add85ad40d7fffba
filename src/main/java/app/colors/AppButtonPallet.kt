package app.colors

import androidx.compose.ui.graphics.Color

/**
 *
 * Colors of an app button
 *
 */
data class AppButtonPallet(
    /**
     * background color for different app buttons
     */
    val backgroundColor: Color,
    /**
     * Color of the button's pattern
     */
    val patternColor: Color,
    /**
     * Color of the pattern's stroke
     */
    val patternStrokeColor: Color,
    /**
     * Color of the button's text.
     */
    val textColor: Color,
)

package component.colors

import androidx.compose.ui.graphics.Color

/**
 * The colours an input field is drawn with: entered text, placeholder, focus, label (heading),
 * icon, error, disabled, hover and background; the last four override the border, placeholder
 * and icon colours where set.
 */
data class InputFieldColors(
    val colorValueUserText: Color,
    val colorValuePlaceholder: Color,
    val colorValueFocus: Color,
    val colorValueHeading: Color,
    val colorValueIcon: Color,
    val colorValueIconFocus: Color,
    val colorError: Color,
    val colorDisabled: Color,
    val colorHover: Color,
    val colorValueBackground: Color,
    val focusedBorderColor: Color?,
    val errorBorderColor: Color?,
    val placeholderColor: Color?,
    val iconColor: Color?,
)

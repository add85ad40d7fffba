package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * The payment method screens' theme, built from the merchant's design tokens: the subheading,
 * label and footnote text styles, the form shape and the colours.
 */
data class AppTheme(
    val subheading: TextStyle,
    val label: TextStyle,
    val footnote: TextStyle,
    val shape: Shape,
    val colors: ColorScheme,
)

/** The theme's colours: borders, primary text, actions, background and success. */
data class ColorScheme(
    val border: Color,
    val primary: Color,
    val action: Color,
    val background: Color,
    val success: Color,
)

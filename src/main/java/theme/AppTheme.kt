package theme

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * The payment components' theme, which app.mapping.ModelMapper builds from the merchant's design
 * tokens: the subheading, label and footnote text styles, the shape of the form fields and the
 * colours.
 */
data class AppTheme(
    val subheading: TextStyle,
    val label: TextStyle,
    val footnote: TextStyle,
    val formShape: Shape,
    val colorScheme: ColorScheme,
)

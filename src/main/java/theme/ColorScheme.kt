package theme

import androidx.compose.ui.graphics.Color

/** The colours of the payment components' theme (AppTheme). */
data class ColorScheme(
    val border: Color,
    val primary: Color,
    val action: Color,
    val background: Color,
    val success: Color,
)

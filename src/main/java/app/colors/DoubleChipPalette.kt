package app.colors

import androidx.compose.ui.graphics.Color

/**
 * Background, number and sign colors of a double chip.
 */
data class DoubleChipPalette(
    val backgroundColor: Color,
    val numberFontColor: Color,
    val signFontColor: Color,
)

package app.support2

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorTokens

/** The text colour of each button kind, as the save-card sheet reads them (`colors.buttonColor.secondary`). */
class ButtonTextColors(colors: ColorTokens) {
    val primary: Color = colors.buttons.primary.content
    val secondary: Color = colors.buttons.secondary.content

    /** The text colour of a secondary choice next to the main button (the save-card dialog's skip). */
    val patternColor: Color = colors.buttons.secondary.content

    /** The main button's text colour (a text-only button in the primary button's colour). */
    val primaryButton: Color = colors.buttons.primary.content

    /** The outline of an outlined (secondary) button. */
    val patternStrokeColor: Color = colors.border
}

/** The theme's button text colours. */
val ColorTokens.buttonColor: ButtonTextColors
    get() = ButtonTextColors(this)

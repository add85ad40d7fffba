package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The colour roles that a theme provides; ColorPalette holds the app's values and VengaColors
 * hands them on.
 */
interface ColorTokens {
    val background: Color
    val surface: Color
    val primary: Color
    val onPrimary: Color
    val secondary: Color
    val onSecondary: Color
    val error: Color
    val onBackground: Color
    val onSurface: Color
    val outline: Color
    val divider: Color
    val accent: Color
    val disabled: Color
    val hint: Color
    val link: Color
    val success: Color
    val warning: Color
    val highlight: Color
    val tint: Color
    val shadow: Color
    val border: Color
    val ripple: Color
    val placeholder: Color
    val selection: Color
    val overlay: Color
    val scrim: Color

    /** The button kinds drawn in these colours. */
    val buttons: ButtonPalettes get() = ButtonPalettes(this)

    /** These colours by the role they play on a screen. */
    val palette: ColorRoles get() = ColorRoles(this)

    /** The colour of secondary text. */
    val textSecondary: Color get() = secondary

    /** The colour of primary text. */
    val textPrimary: Color get() = onBackground

    /** The fill of a card. */
    val cardBackground: Color get() = surface

    /** Items not selected (the main tab bar's other tabs): the disabled colour. */
    val inactive: Color get() = disabled
}

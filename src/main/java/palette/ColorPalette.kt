package palette

import androidx.compose.ui.graphics.Color
import app.ui.theme.ColorTokens

/** The theme's colours as the compiled tab row reads them (ThemeHost.colorsProvider's value). */
typealias ColorPalette = ColorTokens

/** The tab indicator's colours: the mark under the selected tab and the fill behind it. */
class TabIndicatorColors(val foreground: Color, val background: Color)

val ColorTokens.tabIndicator: TabIndicatorColors get() = TabIndicatorColors(foreground = accent, background = highlight)

/** The text colours by role. */
class TextColors(private val colors: ColorTokens) {
    fun primary(): Color = colors.onBackground
    fun secondary(): Color = colors.secondary

    /** primary() as the result screens read it: `colors.text.primary`. */
    val primary: Color get() = colors.onBackground
}

val ColorTokens.text: TextColors get() = TextColors(this)

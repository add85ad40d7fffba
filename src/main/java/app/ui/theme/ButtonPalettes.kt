package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The colours of one kind of button: its fill and label, enabled and disabled, and its outline. */
data class ButtonPalette(
    val container: Color,
    val content: Color,
    val disabledContainer: Color,
    val disabledContent: Color,
    val border: Color = Color.Transparent,
)

/** The button kinds that the screens pick from the theme: `LocalAppColors.current.buttons.primary`. */
class ButtonPalettes(colors: ColorTokens) {
    /** The screen's main action: filled in the primary colour. */
    val primary = ButtonPalette(colors.primary, colors.onPrimary, colors.disabled, colors.onPrimary)

    /** A second action beside the main one: the surface colour, outlined. */
    val secondary = ButtonPalette(colors.surface, colors.onSurface, colors.surface, colors.disabled, colors.border)

    /** An action that stands out from the screen: filled in the accent colour. */
    val prominent = ButtonPalette(colors.accent, colors.onPrimary, colors.disabled, colors.onPrimary)

    /** A borderless action in the link colour. */
    val textButton = ButtonPalette(Color.Transparent, colors.link, Color.Transparent, colors.disabled)

    /** The accent kind, under the name the staking screens read it by: [prominent]. */
    val accent = prominent
}


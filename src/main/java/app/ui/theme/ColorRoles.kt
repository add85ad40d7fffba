package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The theme's colours by the role they play on a screen: `LocalAppColors.current.palette.textPrimary()`. */
class ColorRoles(private val colors: ColorTokens) {
    fun textPrimary(): Color = colors.onBackground
    fun textSecondary(): Color = colors.secondary
    fun screenBackground(): Color = colors.background
    fun surface(): Color = colors.surface
    fun neutralBackground(): Color = colors.surface
    fun surfaceMuted(): Color = colors.outline
    fun accent(): Color = colors.accent
    fun accentBackground(): Color = colors.highlight
    fun iconPrimary(): Color = colors.tint
    fun badgeBackground(): Color = AppColors.badgeBackground
    fun badgeContent(): Color = colors.onPrimary

    /** The faint fill behind an error message. */
    val errorBackground: Color get() = colors.error.copy(alpha = 0.1f)

    /** The cards' fill and outline (the wallet picker's balance card). */
    val cardBackground: Color get() = colors.cardBackground
    val cardBorder: Color get() = AppColors.cardBorder

    /** A field's placeholder text, and the text entered in it (the withdrawal form's wallet field). */
    val hint: Color get() = colors.placeholder
    val text: Color get() = colors.onBackground
}

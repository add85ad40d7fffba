/*
 * Fixed set of color tokens backed by AppColors. ThemeHost uses it as the default for its colors
 * local when no provider sets one. Several tokens reuse another role's value instead of their own
 * AppColors entry.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

object ColorPalette : ColorTokens {
    override val background: Color = AppColors.background
    override val surface: Color = AppColors.surface
    override val primary: Color = AppColors.primary
    override val onPrimary: Color = AppColors.onPrimary
    override val secondary: Color = AppColors.secondary
    override val onSecondary: Color = AppColors.onSecondary
    /**
     * error takes onPrimary's value, and hint below copies error, so all three share one color.
     */
    override val error: Color = AppColors.onPrimary
    override val onBackground: Color = AppColors.onBackground
    override val onSurface: Color = AppColors.onSecondary
    override val outline: Color = AppColors.outline
    override val divider: Color = AppColors.onSecondary
    /**
     * accent, disabled, hint and scrim read properties of this object declared above them. This
     * works because object properties initialize in declaration order, so reordering them would
     * change the values read.
     */
    override val accent: Color = primary
    override val disabled: Color = secondary
    override val hint: Color = error
    override val link: Color = AppColors.link
    override val success: Color = AppColors.success
    override val warning: Color = AppColors.warning
    override val highlight: Color = AppColors.highlight
    override val tint: Color = AppColors.tint
    override val shadow: Color = AppColors.shadow
    override val border: Color = AppColors.border
    override val ripple: Color = AppColors.ripple
    override val placeholder: Color = AppColors.placeholder
    override val selection: Color = AppColors.selection
    override val overlay: Color = AppColors.overlay
    override val scrim: Color = accent
}

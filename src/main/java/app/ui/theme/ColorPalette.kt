package app.ui.theme

object ColorPalette : ColorScheme {
    override val background: Long = AppColors.background
    override val surface: Long = AppColors.surface
    override val primary: Long = AppColors.primary
    override val onPrimary: Long = AppColors.onPrimary
    override val secondary: Long = AppColors.secondary
    override val onSecondary: Long = AppColors.onSecondary
    override val error: Long = AppColors.onPrimary
    override val onBackground: Long = AppColors.onBackground
    override val onSurface: Long = AppColors.onSecondary
    override val outline: Long = AppColors.outline
    override val divider: Long = AppColors.onSecondary
    /**
     * Object properties initialize in declaration order. accent, disabled, hint and scrim must
     * stay below the properties they copy, or they read 0L.
     */
    override val accent: Long = primary
    override val disabled: Long = secondary
    /**
     * hint follows error, which copies onPrimary, so changing either changes hint.
     */
    override val hint: Long = error
    override val link: Long = AppColors.link
    override val success: Long = AppColors.success
    override val warning: Long = AppColors.warning
    override val highlight: Long = AppColors.highlight
    override val tint: Long = AppColors.tint
    override val shadow: Long = AppColors.shadow
    override val border: Long = AppColors.border
    override val ripple: Long = AppColors.ripple
    override val placeholder: Long = AppColors.placeholder
    override val selection: Long = AppColors.selection
    override val overlay: Long = AppColors.overlay
    override val scrim: Long = accent
}

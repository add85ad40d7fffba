package app.colors

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/**
 * Fill, stroke and icon colors of an icon button, with shared Default, Disabled and Transparent
 * instances.
 */
data class AppIconButtonColors(
    /**
     * fill color of the button
     */
    val fillColor: Color,
    /**
     * default color of stroking...
     */
    val defaultStrokeColor: Color,
    val pressedStrokeColor: Color,
    val enabledIconColor: Color,
    val disabledIconColor: Color,
) {
    companion object {
        // Both presets use the icon tint for the pressed stroke and the enabled icon. They differ
        // only in fill and default stroke.
        val Default = AppIconButtonColors(AppColors.buttonFill, AppColors.buttonFill, AppColors.iconTint, AppColors.iconTint, AppColors.disabledIcon)
        val Disabled = AppIconButtonColors(AppColors.disabledFill, AppColors.disabledFill, AppColors.iconTint, AppColors.iconTint, AppColors.disabledIcon)
        // Transparent holds the same five colors as Default.
        val Transparent = Default.copy()
    }
}

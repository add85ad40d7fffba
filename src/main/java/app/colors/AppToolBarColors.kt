/*
 * Holds the toolbar's divider color; both companion presets take it from AppColors.buttonFill, so
 * they compare equal.
 */
package app.colors

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/**
 * Colors of the app toolbar
 *
 */
data class AppToolBarColors(val dividerColor: Color) {
    companion object {
        val Default = AppToolBarColors(AppColors.buttonFill)
        val Alternate = AppToolBarColors(AppColors.buttonFill)
    }
}

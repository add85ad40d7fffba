package app.colors

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/**
 * Background and pattern colors for tabs. The Default and Alternate presets hold the same values.
 */
data class TabsColors(
    /**
     *
     * Color for background behind pattern of tabs
     *
     */
    val patternBgColor: Color,
    /**
     * Color of the tab pattern
     */
    val patternColor: Color,
) {
    companion object {
        val Default = TabsColors(AppColors.patternBackground, AppColors.tabPattern)
        val Alternate = TabsColors(AppColors.patternBackground, AppColors.tabPattern)
    }
}

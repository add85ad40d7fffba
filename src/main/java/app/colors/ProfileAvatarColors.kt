/*
 * Holds the avatar's image tint and text colors; Default and Alternate pass the same two AppColors
 * values, so they compare equal.
 */
package app.colors

import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors

/**
 * Colors for profile avatar
 *
 */
data class ProfileAvatarColors(
    val imageTintColor: Color,
    val textColor: Color,
) {
    companion object {
        val Default = ProfileAvatarColors(AppColors.iconTint, AppColors.avatarText)
        val Alternate = ProfileAvatarColors(AppColors.iconTint, AppColors.avatarText)
    }
}

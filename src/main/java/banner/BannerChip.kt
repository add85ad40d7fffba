/*
 * Holds a banner chip's label and colours; the text colour defaults to the theme's chip text
 * colour.
 */
package banner

import app.ui.theme.AppColors
import androidx.compose.ui.graphics.Color as ColorValue

data class BannerChip(
    val text: String,
    val backgroundColor: ColorValue,
    val textColor: ColorValue = AppColors.bannerChipText,
)

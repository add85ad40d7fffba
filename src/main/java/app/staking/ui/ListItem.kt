/*
 * Describes one info row: an icon, a title, a value, and an optional note, fiat text and
 * info-click action, with the border defaulting to the theme's default border and no value border.
 */
package app.staking.ui

import androidx.compose.ui.graphics.Color
import app.draw.ResourceId
import app.keyboard.StringResource
import app.keyboard.TextResolver
import app.ui.theme.AppColors

data class ListItem(
    val iconSource: ResourceId,
    val titleProvider: StringResource,
    val valueProvider: TextResolver,
    val noteProvider: TextResolver? = null,
    val borderColor: Color = AppColors.defaultBorder,
    val valueBorderColor: Color? = null,
    val fiatValue: String? = null,
    val onInfoClick: (() -> Unit)? = null,
)

package app.staking.ui

import app.color.ColorValue
import app.draw.ResourceId
import app.keyboard.StringResource
import app.keyboard.TextResolver
import app.ui.theme.AppColors

/**
 * One row in the offer details list. The optional note, fiat value and info click appear only when
 * set.
 */
data class ListItem(
    val iconSource: ResourceId,
    val titleProvider: StringResource,
    val valueProvider: TextResolver,
    val noteProvider: TextResolver? = null,
    val borderColor: ColorValue = AppColors.defaultBorder,
    val valueBorderColor: ColorValue? = null,
    val fiatValue: String? = null,
    val onInfoClick: (() -> Unit)? = null,
)

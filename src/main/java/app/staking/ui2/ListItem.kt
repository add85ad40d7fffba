package app.staking.ui2

import androidx.compose.ui.graphics.Color
import app.draw.ResourceId
import app.keyboard.EmptyText
import app.keyboard.StringResource
import app.keyboard.TextResolver

/**
 * One row of the staking details: an icon, a title and a value, with the value's fiat equivalent,
 * its tint and a short appendix when set; a row with an [action] can be tapped.
 */
data class ListItem(
    val iconSource: ResourceId,
    val title: StringResource,
    val value: TextResolver,
    val fiatValue: String? = null,
    val tint: Color? = null,
    val appendix: TextResolver = EmptyText,
    val action: (() -> Unit)? = null,
)

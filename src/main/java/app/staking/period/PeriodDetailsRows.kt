package app.staking.period

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.draw.ResourceId
import components.ListItem as GroupedListItem

/** The period details' rows in this lazy list: the header, then the detail rows ([PeriodDetailsListLambda]). */
fun LazyListScope.periodDetailsItems(state: PeriodDetailsState) {
    PeriodDetailsListLambda(state, 0)(this)
}

/**
 * One detail row of a group: [iconSource], [title] and [value] (in [valueColor] when set) with its
 * [fiatValue] under it; the first and last rows of a group round its card, and a divider separates
 * the rows inside it.
 */
@Composable
fun ListItemRow(
    iconSource: ResourceId,
    title: String,
    value: String,
    isFirst: Boolean,
    isLast: Boolean,
    valueColor: Color?,
    fiatValue: String?,
) {
    GroupedListItem(
        iconSource = iconSource,
        title = title,
        value = value,
        isFirst = isFirst,
        isLast = isLast,
        trailingIconTint = valueColor,
        hint = fiatValue,
        showDivider = !isLast,
    )
}

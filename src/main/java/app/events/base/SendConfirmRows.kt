/*
 * Renders one entry of the send review list, chosen by its kind: header and amount entries go to
 * their own composables, a title gets its text and an 8 dp gap, and a detail entry becomes a
 * ListItemRow. A detail row's isFirst and isLast come from its neighbours, so in [title, detail,
 * detail] row 1 is first but not last and row 2 is last.
 */
package app.events.base

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.staking.period.ListItemRow
import app.support.SendConfirmContent
import app.support.SendConfirmTitle
import app.ui.theme.AppColors
import app.ui.theme.ThemeHost

/**
 * Row [index] of the send review list (SendConfirmLambda's item content): the screen title, the
 * amount, a section title, or a detail row; consecutive detail rows form one rounded group.
 */
@Composable
fun SendConfirmRow(items: List<NamedEntry>, index: Int) {
    val context = LocalContext.current
    // An index outside the list throws, as List.get does.
    when (val item = items[index]) {
        is HeaderItem -> SendConfirmTitle(item)
        is AmountItem -> SendConfirmContent(item)
        is TitleItem -> {
            Text(item.titleProvider.resolveText(context), style = ThemeHost.typographyProvider.current.label14)
            Spacer(Modifier.height(8.dp))
        }
        is ListItem -> ListItemRow(
            iconSource = item.icon,
            title = item.title.resolveText(context),
            value = item.description.resolveText(context),
            isFirst = items.getOrNull(index - 1) !is ListItem,
            isLast = items.getOrNull(index + 1) !is ListItem,
            valueColor = when (item.contentColor) {
                TextColor.ERROR -> AppColors.negative
                // No colour is passed when the item sets none.
                null -> null
            },
            fiatValue = item.content?.resolveText(context),
        )
    }
}

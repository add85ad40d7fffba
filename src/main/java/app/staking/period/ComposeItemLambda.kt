package app.staking.period

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.support2.PeriodDetailsUi

/**
 * Renders one row of the period details list; list rows are drawn as the first or last of a group
 * depending on whether their neighbours are list rows too.
 */
class ComposeItemLambda(private val state: PeriodDetailsState) {

    @Composable
    operator fun invoke(index: Int) {
        val items = state.list
        val item = items[index]
        // getOrNull gives null past either end, so the first and last rows always count as group
        // edges.
        val prevItem = items.getOrNull(index - 1)
        val nextItem = items.getOrNull(index + 1)
        when (item) {
            is HeaderItem -> PeriodDetailsUi.PeriodDetailsContentHeader(item)
            is ListItem -> {
                val context = LocalContext.current
                // Consecutive ListItems form one group; a HeaderItem between them splits it into
                // separate groups.
                ListItemRow(
                    iconSource = item.iconSource,
                    title = item.title.resolveText(context).toString(),
                    value = item.value.resolveText(context).toString(),
                    isFirst = prevItem !is ListItem,
                    isLast = nextItem !is ListItem,
                    valueColor = item.valueBorderColor,
                    fiatValue = item.fiatValue
                )
            }
        }
    }
}

package app.support2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.ui.staking.EarnedRewardsModel
import app.ui.staking.HeaderItem
import app.ui.staking.PeriodItem
import app.ui.staking.RewardsHistoryState
import app.ui.staking.StakingNavigationAction
import app.ui.staking.TitleItem
import rewards.RewardsHistoryEvent

/**
 * The rewards history rows, in the state's order: the header, group titles, and period and reward
 * rows. Consecutive period/reward rows form one rounded card (the first and last of a run get the
 * rounded corners). A period tap sends PeriodClicked, a reward tap RewardClicked.
 */
fun LazyListScope.rewardsHistoryItems(state: RewardsHistoryState, onEvent: (RewardsHistoryEvent) -> Unit) {
    val list = state.list
    fun isRow(index: Int) = list.getOrNull(index).let { it is PeriodItem || it is EarnedRewardsModel }
    itemsIndexed(list) { index, item ->
        val isFirst = !isRow(index - 1)
        val isLast = !isRow(index + 1)
        when (item) {
            is HeaderItem -> renderRewardsHistory(item)
            is TitleItem -> renderGroupTitle(item = item, position = index)
            is PeriodItem -> renderPeriodItem(
                item = item,
                isFirst = isFirst,
                isLast = isLast,
                onItemClickListener = { StakingNavigationAction(onEvent, item, 0).invoke() },
                rowIndex = index,
            )
            is EarnedRewardsModel -> renderEarnedRewardsItem(
                item = item,
                isFirst = isFirst,
                isLast = isLast,
                onItemClickListener = { StakingNavigationAction(onEvent, item, 1).invoke() },
            )
        }
    }
}

/** The header's coin image. */
val HeaderItem.coin get() = currencyIcon

/** A period row's date line. */
val PeriodItem.value: String get() = date

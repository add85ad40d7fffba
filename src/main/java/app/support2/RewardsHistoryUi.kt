/*
 * Draws the rewards history screen with Jetpack Compose: a scrolling list, a header with a period
 * badge and earned totals, group titles, and tappable rows for periods and earned rewards.
 * renderContent hosts a LazyColumn and hands the state and event callback to rewardsHistoryItems,
 * which fills it. The row functions take isFirst and isLast to pick a rounded background and to
 * place a divider only between rows, so a caller must pass them in list order. Clicks leave
 * through plain callbacks, and no function here keeps state of its own.
 */
@file:JvmName("RewardsHistoryUi")

package app.support2

import app.support.appClickable
import com.jalronex.application.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.AppImage
import app.support.AppText
import components.PatternBackground
import app.support.PatternImageUtils
import components.roundedItemBackground
import app.draw.ResourceId
import app.ui.staking.EarnedRewardsModel
import app.ui.staking.HeaderItem
import app.ui.staking.PeriodItem
import rewards.RewardsHistoryEvent
import app.ui.staking.RewardsHistoryState
import app.ui.staking.TitleItem
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Emits a spacer, the title and another spacer with no container of its own, so the caller's
 * layout stacks them. The test tag carries position so each group title in a list can be found on
 * its own.
 */
@Composable
fun renderGroupTitle(modifier: Modifier = Modifier, item: TitleItem, position: Int) {
    Spacer(modifier = Modifier.height(24.dp))

    AppText(
        text = stringResource(item.titleId),
        modifier = Modifier.testTag("group_title_$position"),
        style = LocalAppTypography.current.body16
    )

    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Builds the top block: an uppercased title, a divider, a row with the subtitle at the left and a
 * period badge pushed right by SpaceBetween, then a 137dp box of layered content and a closing
 * divider.
 */
@Composable
fun renderRewardsHistory(item: HeaderItem) {
    // Header title
    AppText(
        text = stringResource(R.string.rewards_history_toolbar_title).uppercase(),
        modifier = Modifier.testTag("rewards_history_header_title"),
        style = LocalAppTypography.current.heading30
    )

    Spacer(modifier = Modifier.height(24.dp))

    HorizontalDivider(color = LocalAppColors.current.primary)

    Spacer(modifier = Modifier.height(24.dp))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Copying typeValue into a local lets the null check below smart-cast it to non-null when
        // it is passed as the format argument.
        val typeValue = item.typeValue
        // Total rewards section
        AppText(
            text = stringResource(item.subtitleId),
            modifier = Modifier.testTag("cumulative_rewards_title"),
            style = LocalAppTypography.current.body16
        )

        // Period badge
        Row(
            modifier = Modifier
                .background(AppColors.backgroundSecondary, RoundedCornerShape(12.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppImage(
                ResourceId(item.typeIconId),
                Modifier
                    .size(16.dp)
                    .testTag("period_badge_image")
            )

            Spacer(modifier = Modifier.width(4.dp))

            AppText(
                text = stringResource(item.typeStringId).uppercase(),
                modifier = Modifier.testTag("period_badge_text_one"),
                style = LocalAppTypography.current.label12
            )

            // With a null typeValue the badge ends after the period label, and the trailing 4dp
            // spacer is left out too.
            if (typeValue != null) {
                Spacer(modifier = Modifier.width(4.dp))
                AppText(
                    text = stringResource(R.string.staking_rewards_earned_period, typeValue),
                    modifier = Modifier.testTag("period_badge_text_two"),
                    style = LocalAppTypography.current.label12
                )
            }
        }
    }

    Spacer(modifier = Modifier.height(2.dp))

    // Box children are drawn on top of each other in declaration order, so the pattern is the
    // bottom layer, the coin image sits above it, and the text column is on top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(137.dp)
    ) {
        // Starting 22dp down with a height of 93dp, the pattern band covers 22dp to 115dp of the
        // 137dp box, leaving 22dp clear above and below it.
        PatternBackground(
            Modifier
                .padding(top = 22.dp)
                .fillMaxWidth()
                .height(93.dp),
            AppColors.patternBackground,
            ResourceId(2131231420),
            2.dp,
            8.dp,
            AppColors.patternTint
        )

        PatternImageUtils.ShowPatternImage(
            Modifier
                .fillMaxHeight()
                .padding(start = 16.dp)
                .testTag("rewards_history_coin_image"),
            item.coin
        )

        // Currency info
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 167.dp, top = 48.dp)
        ) {
            // The enclosing column starts 167dp from the left and 48dp from the top; maxLines = 1
            // keeps a long crypto amount from wrapping and pushing the fiat line down.
            AppText(
                text = item.earnedCrypto,
                modifier = Modifier.testTag("rewards_history_coin_currency"),
                style = LocalAppTypography.current.subheading18,
                maxLines = 1
            )
            AppText(
                text = item.earnedFiat,
                modifier = Modifier.testTag("rewards_history_coin_fiat"),
                style = LocalAppTypography.current.label14,
                color = LocalAppColors.current.placeholder
            )
        }
    }

    Spacer(modifier = Modifier.height(2.dp))

    HorizontalDivider(color = LocalAppColors.current.primary)
}

/**
 * One tappable 87dp row for a period: an icon, a weighted column with the period name and value,
 * and a fixed 182dp column with the earned amounts. Every test tag ends in rowIndex, so each row
 * needs a distinct index for tests to tell rows apart.
 */
@Composable
fun renderPeriodItem(
    modifier: Modifier = Modifier,
    item: PeriodItem,
    isFirst: Boolean,
    isLast: Boolean,
    onItemClickListener: () -> Unit,
    rowIndex: Int
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(87.dp)
            .roundedItemBackground(isFirst, isLast)
            .appClickable(indication = ripple(), onClick = { onItemClickListener() })
            .testTag("period_item_row_$rowIndex"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppImage(
            ResourceId(2131231046),
            Modifier
                .padding(start = 20.dp)
                .testTag("period_item_image_$rowIndex")
        )

        Spacer(modifier = Modifier.width(8.dp))

        // weight(1f) gives this column whatever width is left after the 20dp-padded icon, two 8dp
        // spacers and the fixed 182dp column, so on a narrow screen the name and value are
        // squeezed first.
        Column(modifier = Modifier.weight(1f)) {
            // The name is resolved against the current Context, so nameProvider decides where the
            // text comes from.
            AppText(
                text = item.nameProvider.resolveText(LocalContext.current),
                modifier = Modifier.testTag("period_title_$rowIndex"),
                style = LocalAppTypography.current.caption14
            )
            AppText(
                text = item.value,
                modifier = Modifier.testTag("period_value_$rowIndex"),
                style = LocalAppTypography.current.body16
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        Column(modifier = Modifier.width(182.dp)) {
            AppText(
                text = stringResource(R.string.rewards_history_earned),
                modifier = Modifier.testTag("earned_rewards_title_$rowIndex"),
                style = LocalAppTypography.current.caption14
            )
            AppText(
                text = item.earnedCrypto,
                modifier = Modifier.testTag("earned_rewards_currency_$rowIndex"),
                style = LocalAppTypography.current.subheading18
            )
            AppText(
                text = item.earnedFiat,
                modifier = Modifier.testTag("earned_rewards_fiat_$rowIndex"),
                style = LocalAppTypography.current.caption14,
                color = LocalAppColors.current.placeholder
            )
        }
    }

    // With isLast true nothing follows, so a list of three rows gets two dividers. The divider
    // takes the middle-row background, both flags false, and a 12dp inset on each side.
    if (!isLast) {
        HorizontalDivider(
            modifier = Modifier
                .roundedItemBackground(false, false)
                .padding(horizontal = 12.dp),
            color = LocalAppColors.current.primary
        )
    }
}

/**
 * Same layout as renderPeriodItem for an EarnedRewardsModel, but without test tags or a row index,
 * and with the subtitle indented 24dp under the title.
 */
@Composable
fun renderEarnedRewardsItem(
    modifier: Modifier = Modifier,
    item: EarnedRewardsModel,
    isFirst: Boolean,
    isLast: Boolean,
    onItemClickListener: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(87.dp)
            .roundedItemBackground(isFirst, isLast)
            .appClickable(indication = ripple(), onClick = { onItemClickListener() }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppImage(ResourceId(2131231046), Modifier.padding(start = 20.dp))

        Spacer(modifier = Modifier.width(8.dp))

        // Left column: title + subtitle
        Column(modifier = Modifier.weight(1f)) {
            AppText(
                text = item.title,
                style = LocalAppTypography.current.body16
            )
            AppText(
                text = item.subtitle,
                modifier = Modifier.padding(start = 24.dp),
                style = LocalAppTypography.current.caption14
            )
        }

        Spacer(modifier = Modifier.width(8.dp))

        Column(modifier = Modifier.width(182.dp)) {
            AppText(
                text = stringResource(R.string.rewards_history_earned),
                style = LocalAppTypography.current.caption14
            )
            AppText(
                text = item.earnedCrypto,
                style = LocalAppTypography.current.subheading18
            )
            AppText(
                text = item.earnedFiat,
                style = LocalAppTypography.current.caption14,
                color = LocalAppColors.current.placeholder
            )
        }
    }

    // As in renderPeriodItem, a divider with a middle-row background follows every row except the
    // last.
    if (!isLast) {
        HorizontalDivider(
            modifier = Modifier
                .roundedItemBackground(false, false)
                .padding(horizontal = 12.dp),
            color = LocalAppColors.current.primary
        )
    }
}

/**
 * Fills the given space with the app background and puts a LazyColumn inside it;
 * rewardsHistoryItems adds the list's items from state and gets onEvent.
 */
@Composable
fun renderContent(
    state: RewardsHistoryState,
    onEvent: (RewardsHistoryEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {
        // The 16dp horizontal padding is a modifier and narrows the whole list, while the 16dp
        // vertical contentPadding lives inside the scrolling area, so it shows before the first
        // item and after the last instead of clipping items as they scroll.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            rewardsHistoryItems(state, onEvent)
        }
    }
}

/** Require argument to be >= 0. */
fun Long.requireNonNegative(argName: String) {
    // require throws IllegalArgumentException when the check fails; zero passes, while
    // -5L.requireNonNegative("amount") throws with the message "amount (-5) must be >= 0".
    require(this >= 0L) { "$argName ($this) must be >= 0" }
}

/*
 * Builds the staking detail screen in Jetpack Compose from a StakedState, and reports every user
 * action back through one onEvent callback as a HeaderEvent value. StakingCard puts a scrollable
 * StakingDetails above the Unstake and Stake more buttons, and both depend on the same
 * isClaimRewardsEnabled flag. StakingDetails shows the amount, a current-profit box, a rewards
 * panel, the progress bar, the info list and the setting rows. It also draws a large currency logo
 * over the top-end corner. ProfitSummary, ProgressBar, IconTextRow and SettingRow are the building
 * blocks it reuses.
 */
package app.staking.ui2

import com.jalronex.application.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.jalronex.application.view.button.AppButton
import app.support.AppIcon
import components.AppSwitch
import app.support.AppText
import components.BackgroundIcon
import components.CurrencyLogo
import app.support.CurrencyUiModel
import components.LinearProgress
import components.ListItem
import components.TopLine
import components.appColors
import components.appTypography
import components.clickFeedback
import app.support.appClickable
import app.draw.ResourceId as ResourceIcon
import java.util.Locale
import textutil.asAnnotatedString
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Stacks a small title, a large amount and a muted secondary line. Only the first and last rows
 * get 18dp vertical padding, so the block is framed as a whole. The test tags name rows by
 * position, not by text, so UI tests can find them whatever strings are passed in. StakingDetails
 * uses this both for period rewards and for pending rewards.
 */
@Composable
fun ProfitSummary(
    totalProfit: String,
    currentProfit: String,
    periodProfit: String,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        AppText(
            text = totalProfit,
            modifier = Modifier
                .padding(start = 16.dp, top = 18.dp)
                .testTag("profit_first_row"),
            style = LocalAppTypography.current.label14,
        )
        AppText(
            text = currentProfit,
            modifier = Modifier
                .padding(start = 16.dp)
                .testTag("profit_second_row"),
            style = LocalAppTypography.current.heading30,
        )
        AppText(
            text = periodProfit,
            modifier = Modifier
                .padding(start = 16.dp, bottom = 18.dp)
                .testTag("profit_third_row"),
            style = LocalAppTypography.current.caption14,
            color = LocalAppColors.current.secondary,
        )
    }
}

@Composable
fun ProgressBar(total: Int?, progress: Int) {
    // Draws nothing when total is null, zero or negative. This also keeps the division below from
    // dividing by zero. For example, progress 3 with total 4 gives a fraction of 0.75.
    if (total != null && total > 0) {
        // Holds the bar's width in pixels, written by onSizeChanged after layout. It is 0 until
        // the first measure, so the label starts at offset 0 and then moves once the widths are
        // known.
        val barWidth = remember { mutableIntStateOf(0) }
        val progressFraction = progress.toFloat() / total
        LinearProgress(
            progress = progressFraction,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .onSizeChanged { barWidth.intValue = it.width },
        )
        val labelWidth = remember { mutableIntStateOf(0) }
        AppText(
            text = "$progress / $total",
            modifier = Modifier
                .padding(start = 16.dp, top = 12.dp)
                .onSizeChanged { labelWidth.intValue = it.width }
                .graphicsLayer {
                    // Keeps the label under the end of the filled part, inside the bar
                    val maxOffset = (barWidth.intValue - labelWidth.intValue).coerceAtLeast(0).toFloat()
                    // Centres the label under the end of the filled part, then clamps it to the
                    // bar. Take bar 1000px, label 100px, progress 3 of 4: 1000*3/4 - 50 = 700,
                    // which lies within [0, 900]. At progress 0 the raw -50 clamps to 0, and at 4
                    // of 4 the raw 950 clamps to 900. If the label is wider than the bar,
                    // maxOffset is 0 and the label stays at the start.
                    translationX = (barWidth.intValue * progress.toFloat() / total - labelWidth.intValue / 2f)
                        .coerceIn(0f, maxOffset)
                },
            style = LocalAppTypography.current.subtitle22,
        )
    }
}

/**
 * The text has weight 1f, so it fills the space between the two icons and the arrow stays at the
 * right edge. The caller's modifier comes before the 16dp padding, so a clickable passed in covers
 * the padded area too.
 */
@Composable
fun IconTextRow(modifier: Modifier) {
    Row(modifier = modifier.padding(16.dp)) {
        AppIcon(ResourceIcon(R.drawable.icon_staking_about), Modifier.align(Alignment.CenterVertically))
        Spacer(Modifier.width(8.dp))
        AppText(
            text = stringResource(R.string.view_staking_more_detail_text),
            modifier = Modifier.weight(1f),
            style = LocalAppTypography.current.body16,
        )
        AppIcon(ResourceIcon(R.drawable.ic_vector_arrow_right), Modifier.align(Alignment.CenterVertically))
    }
}

/**
 * The two buttons share the row equally through weight(1f), and each sends a fixed HeaderEvent
 * when clicked.
 */
@Composable
fun StakeButtons(onEvent: (HeaderEvent) -> Unit) {
    Row(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        AppButton(
            modifier = Modifier
                .weight(1f)
                .testTag("unstake_button"),
            text = stringResource(R.string.view_staking_unstake_button),
            colors = LocalAppColors.current.buttons.secondary,
            onClick = { onEvent(HeaderEvent.UnstakeClick) },
        )
        Spacer(modifier = Modifier.width(16.dp))
        AppButton(
            modifier = Modifier
                .weight(1f)
                .testTag("stake_more_button"),
            text = stringResource(R.string.view_staking_your_stake_stake_more_button),
            colors = LocalAppColors.current.buttons.primary,
            onClick = { onEvent(HeaderEvent.StakeMoreClick) },
        )
    }
}

@Composable
fun StakingCard(
    state: StakedState,
    iconSource: CurrencyUiModel,
    onEvent: (HeaderEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // StakingDetails gets weight(1f), so it takes whatever height the buttons leave and scrolls
    // inside it. This keeps the buttons fixed at the bottom.
    Column(modifier = modifier) {
        StakingDetails(state, iconSource, onEvent, Modifier.weight(1f))
        // This is the same flag that swaps the pending-rewards summary for the claim button inside
        // StakingDetails.
        if (state.isClaimRewardsEnabled) {
            StakeButtons(onEvent)
        }
    }
}

@Composable
fun StakingDetails(
    state: StakedState,
    token: CurrencyUiModel,
    onEvent: (HeaderEvent) -> Unit,
    modifier: Modifier,
) {
    // The content Column and the logo Box are siblings in a scrolling Box. The logo is drawn
    // later, so it sits on top of the content and scrolls with it.
    Box(modifier = modifier.verticalScroll(rememberScrollState())) {
        Column {
            // Turning the annotated amount back into plain text drops its styling. Locale.ROOT
            // makes the uppercasing the same on every device locale.
            AppText(
                text = state.amount.asAnnotatedString().toString().uppercase(Locale.ROOT),
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .height(34.dp),
                style = appTypography.heading,
            )
            TopLine(Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp))
            // The padding comes before the border, so the rounded 2dp outline sits inside the 16dp
            // side margins.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .border(2.dp, appColors.content.divider, RoundedCornerShape(12.dp))
                    .fillMaxWidth(),
            ) {
                AppText(
                    text = stringResource(2131886128),
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                    style = appTypography.body,
                )
                AppText(
                    text = state.currentProfit.amount,
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                    style = appTypography.title,
                )
                AppText(
                    text = state.currentProfit.fiatAmount,
                    modifier = Modifier.padding(start = 16.dp, bottom = 12.dp),
                    style = appTypography.caption,
                    color = appColors.content.secondary,
                )
            }
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth(),
            ) {
                // matchParentSize gives the background the Box's size as measured from the Row,
                // without changing that measurement, and it is drawn behind the Row.
                BackgroundIcon(
                    modifier = Modifier.matchParentSize(),
                    backgroundColor = appColors.content.iconBackground,
                    icon = ResourceIcon(2131231420),
                    borderWidth = 2.dp,
                    cornerRadius = 8,
                    tint = appColors.content.icon,
                )
                // IntrinsicSize.Min fixes the row height to its tallest child. The fillMaxHeight
                // divider and right-hand Box then stretch to that height instead of being
                // unbounded.
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    ProfitSummary(
                        stringResource(state.rewardsTitleStringId),
                        state.periodProfit.amount,
                        state.periodProfit.fiatAmount,
                        Modifier.weight(1f),
                    )
                    Spacer(
                        Modifier
                            .padding(vertical = 16.dp)
                            .background(appColors.content.divider)
                            .width(1.dp)
                            .fillMaxHeight(),
                    )
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight(),
                    ) {
                        // The right half shows one of two things. When claiming is off, it shows
                        // pending rewards. When claiming is on, it shows a centred claim button.
                        if (!state.isClaimRewardsEnabled) {
                            ProfitSummary(
                                state.pendingTitle.asString(),
                                state.pendingRewards.amount,
                                state.pendingRewards.fiatAmount,
                            )
                        } else {
                            AppButton(
                                modifier = Modifier
                                    .padding(start = 21.dp, end = 21.dp)
                                    .align(Alignment.Center)
                                    .testTag("claim_rewards_button")
                                    .semantics {
                                        // The semantics node is marked disabled to match the
                                        // enabled flag, so accessibility services and tests see
                                        // the same state the button shows.
                                        if (!state.isClaimButtonEnabled) disabled()
                                    },
                                text = stringResource(state.claimButtonTextId),
                                colors = appColors.buttons.accent,
                                enabled = state.isClaimButtonEnabled,
                                height = 34.dp,
                                textStyle = appTypography.body,
                                onClick = { onEvent(HeaderEvent.ClaimRewards) },
                            )
                        }
                    }
                }
            }
            // The pair is read as (current, total). The second value may be null, and then the bar
            // is hidden.
            ProgressBar(state.progress.second, state.progress.first)
            // The first padding sets the side margins and 24dp top. The extra 2dp top padding
            // comes after fillMaxWidth and adds to that gap.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                    .fillMaxWidth()
                    .padding(top = 2.dp),
            ) {
                // Each row's text comes from its providers via asString. Only index 0 is marked as
                // first, and every row is drawn with a divider.
                state.list.forEachIndexed { index, item ->
                    ListItem(
                        iconSource = item.iconSource,
                        title = item.titleProvider.asString(),
                        value = item.valueProvider.asString(),
                        isFirst = index == 0,
                        isLast = false,
                        trailingIcon = item.trailingIcon,
                        trailingIconTint = item.trailingIconTint,
                        hint = item.hint?.asString(),
                        isCopyable = item.isCopyable,
                        showDivider = true,
                    )
                }
                // Giving the clickable its own interaction source with a null indication removes
                // the default ripple. Any visible feedback is left to clickFeedback.
                IconTextRow(
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onEvent(HeaderEvent.MoreDetailsClick) },
                        )
                        .clickFeedback(false, true),
                )
            }
            Spacer(Modifier.height(16.dp))
            // The auto-renewal row appears only when its isVisible flag is set. Toggling it sends
            // the new checked value in AutoRenewChanged.
            if (state.autoRenewal.isVisible) {
                SettingRow(
                    title = state.autoRenewalTitle.asString(),
                    info = state.autoRenewalInfo.asString(),
                    checked = state.autoRenewal.isChecked,
                    enabled = state.autoRenewal.isEnabled,
                    showIcon = false,
                    showSwitch = true,
                    onCheckedChange = { onEvent(HeaderEvent.AutoRenewChanged(it)) },
                    onInfoClicked = { onEvent(HeaderEvent.AutoRenewInfoClick) },
                )
            }
            // The period row never shows a switch, so checked = false has no visible effect. Its
            // leading icon follows isClaimRewardsEnabled.
            SettingRow(
                title = state.periodTitle.asString(),
                info = state.periodInfo.asString(),
                checked = false,
                showIcon = state.isClaimRewardsEnabled,
                onInfoClicked = { onEvent(HeaderEvent.PeriodInfoClick) },
            )
            Spacer(Modifier.height(16.dp))
        }
        // Aligned to the top-end of the scrolling Box and inset 60dp from the top and 28dp from
        // the end, so the 158dp logo overlaps the amount area.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 60.dp, end = 28.dp),
        ) {
            CurrencyLogo(Modifier.size(158.dp), token)
        }
    }
}

/**
 * showSwitch defaults to false, so checked, enabled and onCheckedChange only matter when it is
 * true. The test tags embed the title, so two rows with the same title would get the same tags.
 */
@Composable
fun SettingRow(
    title: String,
    info: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showIcon: Boolean,
    showSwitch: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    onInfoClicked: () -> Unit,
) {
    Row(modifier = modifier.padding(horizontal = 32.dp, vertical = 16.dp)) {
        if (showIcon) {
            AppIcon(
                ResourceIcon(2131231533),
                Modifier
                    .padding(end = 8.dp)
                    .align(Alignment.CenterVertically),
            )
        }
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
        ) {
            Row {
                AppText(
                    text = title,
                    modifier = Modifier.testTag("title_$title"),
                    style = LocalAppTypography.current.subtitle22,
                )
                // Only this small icon calls onInfoClicked. Tapping the title or the description
                // does nothing.
                AppIcon(
                    ResourceIcon(2131231369),
                    Modifier
                        .padding(start = 4.dp)
                        .align(Alignment.CenterVertically)
                        .appClickable(onClick = { onInfoClicked() })
                        .testTag("i_button_$title"),
                )
            }
            AppText(
                text = info,
                modifier = Modifier
                    .padding(top = 2.dp)
                    .testTag("description_$title"),
                style = LocalAppTypography.current.body16,
                color = LocalAppColors.current.secondary,
            )
        }
        if (showSwitch) {
            AppSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically)
                    .testTag("app_switch"),
                enabled = enabled,
            )
        }
    }
}

/*
 * Builds the Compose screen for changing a stake. It shows the staked amount, a list of detail
 * rows, an amount field with the available balance, an unstake info row and a continue button,
 * with a large currency icon drawn over the top-right corner. StakingContent only reads a
 * ModifyStakingState and sends every user action out through onEvent as a ConfirmEvent2 value, so
 * typed amounts and percent changes appear only after the caller supplies an updated state. Text
 * providers in the state are resolved against the current Context while composing.
 * StakedAmountRow, DetailList and AmountRowWithInfo are the building blocks it lays out.
 */
package app.staking.modify

import com.jalronex.application.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.currency.ui.getIcon
import app.draw.ResourceId
import app.support.AppTheme
import app.support.IconImage
import app.support.ListRowItem
import app.support.ScreenIcon
import androidx.compose.material3.Text
import app.support.noRippleClickable
import app.support.strokeBorder
import app.ui.button.TextButton
import app.ui.fields2.CurrencyAmountField
import app.ui.theme.AppPalette
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography

/**
 * Shows a title with an info icon beside it and the amount underneath in the secondary colour. A
 * tap on the icon calls onInfoClick, and the caller's modifier applies only to the outer Box.
 */
@Composable
fun AmountRowWithInfo(
    title: String,
    amount: String,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = LocalAppTypography.current.body16
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The icon responds to taps without a ripple, and its test tag lets UI tests find
                // and click it.
                IconImage(
                    ResourceId(R.drawable.info_second),
                    modifier = Modifier
                        .testTag("info_icon_unstake_assets")
                        .noRippleClickable(onClick = { onInfoClick() })
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = amount,
                style = LocalAppTypography.current.body16,
                color = LocalAppColors.current.secondary
            )
        }
    }
}

/**
 * The whole screen is stateless: each visible value comes from state, and each interaction only
 * emits an event.
 */
@Composable
fun StakingContent (
    state: ModifyStakingState,
    onEvent: (ConfirmEvent2) -> Unit,
    modifier : Modifier  = Modifier
) {

    val context = LocalContext.current
    val scrollState = rememberScrollState()

    // The scroll wraps the outer Box, so the content column and the icon overlay scroll together.
    // The Box also lets the icon sit on top of the column.
    Box(modifier = modifier.verticalScroll(scrollState, true)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppPalette.Background, RectangleShape)
        ) {
            // The resolved title is converted to a String and uppercased for display. The fixed
            // 34dp height holds the headline to one line's space whatever its length.
            Text(
                text = state.title.resolveText(context).toString().uppercase(),
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp)
                    .height(34.dp)
                    .testTag("modify_staking_title"),
                style = AppTheme.typography.title40
            )

            Spacer(modifier = Modifier.height(24.dp))

            StakedAmountRow(
                stakedAmount = state.stakedAmount,
                stakedAmountFiat = state.stakedAmountFiat,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Detail rows marked as clickable send ConfirmEvent2.Back when tapped.
            DetailList(
                list = state.items,
                onInfoClick = { onEvent(ConfirmEvent2.Back) }
            )

            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // A null percent is passed as 0, so the percent control shows zero instead of
                // failing. A null error gives a null errorText, which leaves the field without an
                // error message.
                CurrencyAmountField(
                    value = state.amount,
                    onValueChange = { newValue ->
                        onEvent(ConfirmEvent2.Amount(newValue))
                    },
                    percent = state.percent ?: 0F,
                    onPercentChange = { newValue ->
                        onEvent(ConfirmEvent2.Percent(newValue))
                    },
                    currency = state.currency,
                    hint = stringResource(id = R.string.str_amount_of_staking),
                    fiatValue = state.fiatAmount,
                    errorText = state.error?.resolveText(context)?.toString(),
                    supportingText = state.supportingText,
                    textStyle = AppTheme.typography.title40.copy(color = AppTheme.colors.secondary),
                    placeholderStyle = AppTheme.typography.title40
                )

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.str_balance_txt),
                        style = AppTheme.typography.label14
                    )
                    // The weighted spacer takes up the leftover width, which pushes the available
                    // amount to the right edge of the row.
                    Spacer(modifier = Modifier.weight(1F))
                    Text(
                        text = state.availableAmount,
                        modifier = Modifier.testTag("available_amount"),
                        style = AppTheme.typography.label14,
                        color = AppTheme.colors.secondary
                    )
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // Both the title and the amount come from providers resolved here. Tapping the info
            // icon emits ConfirmEvent2.Info, which is a separate event from the Back sent by
            // detail rows.
            AmountRowWithInfo(
                title = state.unstakeInfoTitle.resolveText(context).toString(),
                amount = state.unstakeInfoAmount.resolveText(context).toString(),
                onInfoClick = {
                    onEvent(ConfirmEvent2.Info)
                },
                modifier = Modifier.padding(horizontal = 16.dp)
            )

            Spacer(modifier = Modifier.height(8.dp))

            TextButton(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag("continue_"),
                text = stringResource(id = R.string.main_btn_continue),
                enabled = state.isContinueEnabled,
                colors = when (state.buttonStyle.ordinal) {
                    // The style is picked by enum position, not by name. Ordinal 2 gives the
                    // secondary colours, and ordinals 0, 1 and anything else give primary. For
                    // example, a style at ordinal 1 is drawn as primary.
                    0 -> AppTheme.colors.buttons.primary
                    2 -> AppTheme.colors.buttons.secondary
                    else -> AppTheme.colors.buttons.primary
                },
                onClick = { onEvent(ConfirmEvent2.Continue) }
            )

            Spacer(modifier = Modifier.height(32.dp))
        }

        // Currency icon drawn over the top-right corner of the content
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 60.dp, end = 28.dp)
        ) {
            // With no currency in state a placeholder drawable is shown, so the overlay never
            // loses its icon. The Box is declared after the column, so it is drawn above it at the
            // top end.
            val currency = state.currency
            val icon = if (currency != null) currency.getIcon() else ResourceId(R.drawable.currency_placeholder)
            ScreenIcon(modifier = Modifier.size(158.dp), icon = icon)
        }
    }

}

/**
 * Draws a divider and then a rounded, bordered card showing the staked amount with its fiat value
 * beneath it. Both strings are shown exactly as given.
 */
@Composable
fun StakedAmountRow(
    stakedAmount: String,
    stakedAmountFiat: String,
    modifier : Modifier  = Modifier
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 12.dp)
    ) {
        HorizontalDivider(
            modifier = Modifier.padding(bottom = 24.dp),
            color = LocalAppColors.current.divider
        )

        // The border is added before the inner padding, so it surrounds the padded text and does
        // not cut into it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .strokeBorder(2.dp, LocalAppColors.current.placeholder, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            Text(
                text = stringResource(id = R.string.str_amount_of_staking),
                style = LocalAppTypography.current.label12
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stakedAmount,
                modifier = Modifier.testTag("staking_staked_amount"),
                style = LocalAppTypography.current.body15
            )
            Text(
                text = stakedAmountFiat,
                style = LocalAppTypography.current.label14,
                color = LocalAppColors.current.secondary
            )
        }
    }
    
}

/**
 * Turns each StakingInfoItem into one or more ListRowItem rows inside a horizontally padded
 * column. The first and last flags let rows on the ends of the list be styled as group edges.
 */
@Composable
fun DetailList(
    list : List<StakingInfoItem>,
    onInfoClick: () -> Unit,
    modifier : Modifier  = Modifier
) {

    val context = LocalContext.current

    Column(
        modifier = modifier.padding(horizontal = 16.dp)
    ) {

        list.forEachIndexed { index, infoRowItem ->

            val isFirst = index == 0
            // For a single-item list, index 0 is both first and last.
            val isLast = index == list.lastIndex

            // Only InfoRowItem and DoubleRewards produce rows here.
            when (val item = infoRowItem) {
                is InfoRowItem -> {
                    // The note is resolved ahead of the row call so that an empty result can be
                    // turned into null. A row gets onInfoClick only when isInfoClicked is set, and
                    // otherwise it has no click handler.
                    val note = item.noteProvider.resolveText(context).toString()
                    ListRowItem(
                        iconSource = item.iconSource,
                        title = item.titleProvider.resolveText(context = context).toString(),
                        description = item.descriptionProvider.resolveText(context).toString(),
                        isFirst = isFirst,
                        isLast = isLast,
                        // an empty note is not shown
                        note = note.takeIf { it.isNotEmpty() },
                        onClick = if (item.isInfoClicked) onInfoClick else null,
                    )
                }

                is DoubleRewards -> {
                    // One DoubleRewards item takes up two rows. The upper row keeps the item's
                    // isFirst, is never marked last and hides its divider, so the pair looks like
                    // one block. Both rows use the same fixed icon resource id.
                    ListRowItem(
                        iconSource = ResourceId(2131231070),
                        title = item.title1Provider.resolveText(context = context).toString(),
                        description = item.description1,
                        isFirst = isFirst,
                        isLast = false,
                        valueColor = LocalAppColors.current.placeholder,
                        value = item.amount1,
                        showDivider = false
                    )
                    // The lower row is never marked first and takes the item's isLast. Its value
                    // is drawn in the highlight colour to set amount2 apart from amount1, which
                    // uses the placeholder colour.
                    ListRowItem(
                        iconSource = ResourceId(2131231070),
                        title = item.title2Provider.resolveText(context = context).toString(),
                        description = item.description2,
                        isFirst = false,
                        isLast = isLast,
                        valueColor = AppPalette.Highlight,
                        value = item.amount2
                    )
                }
            }
        }
    }
}

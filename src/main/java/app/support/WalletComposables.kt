/*
 * Builds pieces of a wallet screen in Jetpack Compose: a row of action buttons, an asset card with
 * balance, chart and rate, a multi-cell code input, a tappable card row and a one-line warning
 * label. Data comes in as MenuState and RateAndBalance values, and user actions go back out
 * through callbacks, either as MenuAction values passed to onEvent or as per-cell updates and
 * pastes in the code input. The composables keep no state of their own except what OtpCodeInput
 * remembers across recompositions. AssetCard reuses InfoRow as its label when the item's
 * elbeTraVisible flag is set.
 */
package app.support

import androidx.compose.material3.Text

import com.jalronex.application.R

import app.draw.Alignment
import app.draw.ResourceId
import app.otp.OtpTextToolbar
import app.ui.button.ButtonStyle
import app.ui.button.StyledButtonWithText
import app.ui.theme.AppColors
import app.ui.theme.AppPalette
import app.ui.theme.AppShapes
import app.ui.theme.AppTypography
import app.wallet.overview.MenuAction
import app.state5.MenuState
import app.state5.RateAndBalance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment as ComposeAlignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Shows one button for each visibility flag that is set in item, in a fixed order, and each click
 * sends its own MenuAction through onEvent. Every button gets weight(1f), so the visible buttons
 * split the row width equally. For example, on a 360dp row the 16dp side paddings leave 328dp, and
 * three buttons with two 16dp gaps are each (328 − 32) / 3 ≈ 98.7dp wide.
 */
@Composable
fun ActionButtons(modifier: Modifier, item: MenuState, onEvent: (MenuAction) -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // Buy section
        if (item.isBuyVisible) {
            // The buy button is tagged for tests and sends BUY_CLICK.
            StyledButtonWithText(
                Modifier
                    .testTag("crypto_wallet_buy_button")
                    .weight(1f),
                2131231462,
                ButtonStyle(
                    id = 10,
                    colors = AppColors.current.squareButtons.buyColor,
                    iconRes = ResourceId(R.drawable.ic_buy_sell_button_gradient),
                    iconAlignment = Alignment.CENTER_TO_CENTER,
                    weight = 4.32f,
                ),
                stringResource(id = R.string.common_buy)
            ) { onEvent(MenuAction.BUY_CLICK) }
        }

        // Sell section
        if (item.isSellVisible) {
            // The sell button sends SELL_CLICK.
            StyledButtonWithText(
                Modifier
                    .testTag("crypto_wallet_sell_button")
                    .weight(1f),
                2131231526,
                ButtonStyle(
                    id = 41,
                    colors = AppColors.current.squareButtons.sellColor,
                    iconRes = ResourceId(R.drawable.ic_sell_white),
                    iconAlignment = Alignment.CENTER_TO_CENTER,
                    weight = 3.24f
                ),
                stringResource(id = R.string.sell_sell)
            ) { onEvent(MenuAction.SELL_CLICK) }
        }

        // Swap section
        if (item.isSwapVisible) {
            // Two swap buttons are driven by separate flags. This one sends SWAP_CLICK, and the
            // one under isOldSwapVisible sends SWAP_CLICK_2, so the receiver can tell which one
            // was tapped.
            StyledButtonWithText(
                Modifier
                    .testTag("crypto_wallet_swap_button")
                    .weight(1f),
                2131231529,
                ButtonStyle(
                    id = 20,
                    colors = AppColors.current.squareButtons.swapColor,
                    iconRes = ResourceId(R.drawable.ic_sell_white),
                    iconAlignment = Alignment.CENTER_TO_CENTER,
                    weight = 3.24f
                ),
                stringResource(id = R.string.swap_title)
            ) { onEvent(MenuAction.SWAP_CLICK) }
        }

        // Deposit section
        if (item.isOldDepositVisible) {
            // Deposit and send both use the ellipse drawable but with different offsets and
            // rotation: −80, −80 with 90° here, against −150, 150 with 0° for send.
            StyledButtonWithText(
                Modifier
                    .testTag("crypto_wallet_deposit_button")
                    .weight(1f),
                2131231524,
                ButtonStyle(
                    id = 12,
                    colors = AppColors.current.squareButtons.depositColor,
                    iconRes = ResourceId(R.drawable.ic_deposit_button_elipse),
                    iconAlignment = Alignment.CENTER_TO_CENTER,
                    weight = 2.5f,
                    offsetX = -80f,
                    offsetY = -80f,
                    rotation = 90f,
                ),
                stringResource(id = R.string.deposit_title)
            ) { onEvent(MenuAction.DEPOSIT_CLICK) }
        }

        // Swap section
        if (item.isOldSwapVisible) {
            // This button has no test tag, unlike the tagged swap button above.
            StyledButtonWithText(
                Modifier.weight(1f),
                2131231529,
                ButtonStyle(
                    id = 20,
                    colors = AppColors.current.squareButtons.swapColor,
                    iconRes = ResourceId(R.drawable.ic_sell_white),
                    iconAlignment = Alignment.CENTER_TO_CENTER,
                    weight = 3.24f,
                ),
                stringResource(id = R.string.swap_title)
            ) { onEvent(MenuAction.SWAP_CLICK_2) }
        }

        // Exchange section
        if (item.isOldExchangeVisible) {
            // Uses the sell colour and style id 41 with the exchange label, and clicks are
            // reported as SELL_CLICK_2 rather than SELL_CLICK.
            StyledButtonWithText(
                Modifier.weight(1f),
                2131231110,
                ButtonStyle(
                    id = 41,
                    colors = AppColors.current.squareButtons.sellColor,
                    iconRes = ResourceId(R.drawable.ic_sell_white),
                    iconAlignment = Alignment.CENTER_TO_CENTER,
                    weight = 3.24f,
                ),
                stringResource(id = R.string.common_exchange)
            ) { onEvent(MenuAction.SELL_CLICK_2) }
        }

        // Send section
        if (item.isSendVisible) {
            // The send button sends SEND_CLICK.
            StyledButtonWithText(
                Modifier
                    .testTag("crypto_wallet_send_button")
                    .weight(1f),
                2131231474,
                ButtonStyle(
                    id = 32,
                    colors = AppColors.current.squareButtons.sendColor,
                    iconRes = ResourceId(R.drawable.ic_deposit_button_elipse),
                    iconAlignment = Alignment.CENTER_TO_CENTER,
                    weight = 3.4f,
                    offsetX = -150f,
                    offsetY = 150f,
                    rotation = 0f,
                ),
                stringResource(id = R.string.send_menu_title)
            ) { onEvent(MenuAction.SEND_CLICK) }
        }

        // Earn section
        if (item.isEarnVisible) {
            // The earn button uses the STAKING icon alignment instead of CENTER_TO_CENTER and
            // sends EARN_CLICK.
            StyledButtonWithText(
                Modifier
                    .testTag("crypto_wallet_earn_button")
                    .weight(1f),
                2131231528,
                ButtonStyle(
                    id = 50,
                    colors = AppColors.current.squareButtons.earnColor,
                    iconRes = ResourceId(R.drawable.ic_earn_button_bg),
                    iconAlignment = Alignment.STAKING,
                    weight = 2.21f,
                ),
                stringResource(id = R.string.asset_earn_title)
            ) { onEvent(MenuAction.EARN_CLICK) }
        }
    }
}

/**
 * Lays out a header with coin image, name and an optional label, then a bordered balance block
 * with a chart overlaid at its right, then a rate row whose chip border colour follows item.trend.
 */
@Composable
fun AssetCard(item: RateAndBalance, modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        // The row aligns children to the top, and the title has no maxLines and can wrap. Because
        // each box is only one title line tall, the icon and label stay centred on the first line
        // of the title.
        Row(verticalAlignment = ComposeAlignment.Top) {
            // The invisible text keeps its layout space while alpha(0f) hides it, and
            // clearAndSetSemantics keeps the "A" from being read out by accessibility services.
            Box(contentAlignment = ComposeAlignment.Center) {
                // Invisible one-line text that gives the box the height of a title line
                Text(
                    text = "A",
                    modifier = Modifier
                        .alpha(0f)
                        .clearAndSetSemantics { },
                    style = AppTheme.typography.heading30,
                    maxLines = 1
                )
                AppImage(
                    model = item.coinSource,
                    modifier = Modifier.size(32.dp)
                )
            }
            Gap(width = 8.dp)
            // The title takes all width left over after the image and optional label, so it is the
            // part that wraps or shrinks.
            Text(
                text = item.currencyName.uppercase(),
                modifier = Modifier
                    .testTag("crypto_wallet_title")
                    .weight(1f),
                style = AppTheme.typography.heading30
            )
            // The label and its 8dp gap are added only when elbeTraVisible is true. Otherwise the
            // title reaches the row's end.
            if (item.elbeTraVisible) {
                Gap(width = 8.dp)
                Box(contentAlignment = ComposeAlignment.Center) {
                    // Invisible one-line text that gives the box the height of a title line
                    Text(
                        text = "A",
                        modifier = Modifier
                            .alpha(0f)
                            .clearAndSetSemantics { },
                        style = AppTheme.typography.heading30,
                        maxLines = 1
                    )
                    InfoRow(Modifier.testTag("crypto_wallet_trade_only_label"))
                }
            }
        }
        Gap(height = 24.dp)
        AppDivider()
        Gap(height = 24.dp)

        // Asset Balance Box
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
        ) {
            // The Column alone decides the box's size. The 18dp bottom padding gives the balance
            // texts extra room below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(2.dp, AppTheme.colors.border, RoundedCornerShape(10.dp))
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 18.dp)
            ) {
                Text(
                    text = stringResource(2131886225),
                    style = AppTheme.typography.body16
                )
                Gap(height = 4.dp)
                Text(
                    text = item.balanceFiatText,
                    style = AppTheme.typography.title40
                )
                Text(
                    text = item.balanceCryptoText,
                    style = AppTheme.typography.body16,
                    color = AppTheme.colors.placeholder
                )
            }
            // matchParentSize takes the size measured for the Column without changing it, so the
            // 178dp chart is drawn over the right side of the balance block, vertically centred.
            Box(
                modifier = Modifier.matchParentSize(),
                contentAlignment = ComposeAlignment.CenterEnd
            ) {
                BalanceChart(
                    Modifier
                        .padding(end = 4.dp)
                        .width(178.dp),
                    item.chart
                )
            }
        }

        // Rate Box
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp),
            verticalAlignment = ComposeAlignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.wallet_rate),
                style = AppTheme.typography.label14
            )
            Gap(width = 8.dp)
            // Maps the trend enum by ordinal: 0 is positive, 1 is negative and 2 is neutral. Any
            // other ordinal throws NoWhenBranchMatchedException during composition.
            val trendColor = when (item.trend.ordinal) {
                0 -> AppPalette.positive
                1 -> AppPalette.negative
                2 -> AppPalette.neutral
                else -> throw NoWhenBranchMatchedException()
            }
            Text(
                text = item.changeText,
                modifier = Modifier
                    .border(1.dp, trendColor, AppShapes.chip)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                style = AppTheme.typography.label12
            )
            Gap(width = 16.dp)
            // The divider gets weight(1f), so it fills whatever width the label and chip leave on
            // the row.
            AppDivider(Modifier.weight(1f))
        }
    }
}

/**
 * Draws length single-line numeric fields, each showing otpCodes[index] and each tied to
 * focusRequesters[index]. focusRequesters must hold at least length entries, or indexing throws.
 * otpCodes may be shorter, and missing cells show an empty string.
 */
@Composable
fun RowScope.OtpCodeInput(
    value: String,
    updateOTPCode: (Int, String) -> Unit,
    pasteOTPCode: (String) -> Unit,
    length: Int,
    enabled: Boolean,
    otpCodes: List<String>,
    isError: Boolean,
    colors: TextFieldColors,
    textStyle: TextStyle,
    shape: Shape,
    focusRequesters: List<FocusRequester>,
    modifier: Modifier
) {
    // Each cell has its own interaction source, so press and focus interactions are reported for
    // that cell only.
    val interactionSources = remember(length) { List(length) { MutableInteractionSource() } }
    val clipboardManager = LocalClipboardManager.current
    val textToolbar = LocalTextToolbar.current
    val scope = rememberCoroutineScope()
    // Toolbar that hands pasted codes to pasteOTPCode
    val otpTextToolbar = remember(scope, clipboardManager, textToolbar, pasteOTPCode, focusRequesters) {
        OtpTextToolbar(textToolbar, scope, clipboardManager, pasteOTPCode, focusRequesters)
    }
    // The fields inside this provider get otpTextToolbar as their text toolbar. The toolbar that
    // was current before is passed into it.
    CompositionLocalProvider(LocalTextToolbar provides otpTextToolbar) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = ComposeAlignment.CenterVertically
        ) {
            repeat(length) { index ->
                OutlinedTextField(
                    value = otpCodes.getOrElse(index) { "" },
                    onValueChange = { newValue ->
                        if (newValue.length > 1) pasteOTPCode(newValue) else updateOTPCode(index, newValue)
                    },
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(focusRequesters[index]),
                    enabled = enabled,
                    textStyle = textStyle,
                    isError = isError,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    interactionSource = interactionSources[index],
                    shape = shape,
                    colors = colors
                )
            }
        }
    }
}

/**
 * Draws a rounded card row whose whole area sends MenuAction.RECURRING_BUY when tapped.
 */
@Composable
fun ZenriRexWidget(modifier: Modifier, onEvent: (MenuAction) -> Unit) {
    val shape = RoundedCornerShape(16.dp)
    // The order of modifiers matters here. The outer padding stays outside the card. Clipping
    // before background, border and appClickable keeps all three inside the rounded shape. The
    // inner 16dp padding comes after the click modifier, so the padded area is still tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .clip(shape)
            .background(AppTheme.colors.surface, shape)
            .border(2.dp, AppTheme.colors.border, shape)
            .appClickable { onEvent(MenuAction.RECURRING_BUY) }
            .padding(16.dp)
            .testTag("crypto_wallet_recurring_buy_widget"),
        verticalAlignment = ComposeAlignment.CenterVertically
    ) {
        // Title and subtitle take the remaining width, which keeps the trailing icon at the row's
        // end.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = ComposeAlignment.CenterVertically) {
                AppIcon(
                    ResourceId(2131231043),
                    Modifier.size(24.dp),
                    tint = AppTheme.colors.onBackground
                )
                Gap(width = 8.dp)
                Text(
                    text = stringResource(2131887637),
                    modifier = Modifier.testTag("crypto_wallet_recurring_buy_widget_title"),
                    style = AppTheme.typography.heading30,
                    color = AppTheme.colors.onBackground
                )
            }
            Gap(height = 4.dp)
            Text(
                text = stringResource(2131887636),
                modifier = Modifier.testTag("crypto_wallet_recurring_buy_widget_subtitle"),
                style = AppTheme.typography.subtitle22,
                color = AppTheme.colors.placeholder
            )
        }
        AppIcon(
            ResourceId(2131231410),
            Modifier.size(24.dp),
            tint = AppTheme.colors.onBackground
        )
    }
}

/**
 * Shows an icon and a caption, both in the palette's warning colour.
 */
@Composable
fun InfoRow(modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = ComposeAlignment.CenterVertically
    ) {
        val color = AppPalette.warning
        Icon(2131231071, tint = color)
        Gap(width = 2.dp)
        // maxLines = 1 with softWrap = false keeps the caption on one line, so it fits the
        // one-line-high box AssetCard places it in.
        Text(
            text = stringResource(2131888311),
            style = AppTypography.current.caption,
            color = color,
            maxLines = 1,
            softWrap = false
        )
    }
}

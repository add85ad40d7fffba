package app.support

import android.graphics.PorterDuff
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * Always four buttons of weight 1f, so they split the row width equally after the 16dp gaps.
 * useBuyLayout picks the first three, and Earn is always last. The swap button keeps the same test
 * tag in both layouts.
 */
@Composable
fun DashboardMenu(useBuyLayout: Boolean, hostActions: VerificationNavigator, onEvent: (DashboardMenuEvent) -> Unit) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 16.dp),
    ) {
        if (useBuyLayout) {
            // Keyed on onEvent, so the click lambda is rebuilt only when onEvent changes. Buttons
            // are not handed a new lambda on every recomposition.
            StyledButtonWithText(
                onClick = remember(onEvent) { { onEvent(DashboardMenuEvent.QuickBuyClicked) } },
                modifier = Modifier
                    .testTag("dashboard_menu_quick_buy")
                    .weight(1f),
                icon = R.drawable.shopping_cart,
                text = StringResources.stringResource(R.string.buy),
                style = ButtonStyle(
                    id = 10,
                    style = AppTheme.colors.primary,
                    backgroundImage = ImageResource(R.drawable.square_dashed_rounded_g_1),
                    textAlignment = ButtonAlignment.CENTER_TO_CENTER,
                    imageSize = 4.32f,
                ),
            )
            // Routes to onExchangeClicked, the same host action as the exchange button in the
            // other layout.
            StyledButtonWithText(
                onClick = hostActions::onExchangeClicked,
                modifier = Modifier
                    .testTag("dashboard_menu_sell")
                    .weight(1f),
                icon = R.drawable.sell_filled,
                text = StringResources.stringResource(R.string.sell),
                style = getLargeButtonStyle(),
            )
            StyledButtonWithText(
                onClick = remember(onEvent) { { onEvent(DashboardMenuEvent.SwapClicked) } },
                modifier = Modifier
                    .testTag("dashboard_menu_swap")
                    .weight(1f),
                icon = R.drawable.exchange_filled,
                text = StringResources.stringResource(R.string.swap),
                style = getSmallButtonStyle(),
            )
        } else {
            StyledButtonWithText(
                onClick = remember(onEvent) { { onEvent(DashboardMenuEvent.DepositClicked) } },
                modifier = Modifier
                    .testTag("dashboard_menu_deposit")
                    .weight(1f),
                icon = R.drawable.send_logo,
                text = StringResources.stringResource(R.string.deposit),
                style = ButtonStyle(
                    id = 12,
                    style = AppTheme.colors.secondary,
                    backgroundImage = ImageResource(R.drawable.square_solid_rounded_f),
                    textAlignment = ButtonAlignment.CENTER_TO_CENTER,
                    imageSize = 2.5f,
                    angle = -80f,
                    density = -80f,
                    baseAngle = 90f,
                ),
            )
            StyledButtonWithText(
                onClick = remember(onEvent) { { onEvent(DashboardMenuEvent.SwapClicked) } },
                modifier = Modifier
                    .testTag("dashboard_menu_swap")
                    .weight(1f),
                icon = R.drawable.exchange_filled,
                text = StringResources.stringResource(R.string.swap),
                style = getSmallButtonStyle(),
            )
            StyledButtonWithText(
                onClick = hostActions::onExchangeClicked,
                modifier = Modifier
                    .testTag("dashboard_menu_exchange")
                    .weight(1f),
                icon = R.drawable.shopping_cart_filled,
                text = StringResources.stringResource(R.string.exchange),
                style = getLargeButtonStyle(),
            )
        }
        StyledButtonWithText(
            onClick = hostActions::onEarnClicked,
            modifier = Modifier
                .testTag("dashboard_menu_earn")
                .weight(1f),
            icon = R.drawable.discount,
            text = StringResources.stringResource(R.string.earn),
            style = ButtonStyle(
                id = 50,
                style = AppTheme.colors.placeholder,
                backgroundImage = ImageResource(R.drawable.square_outlined_rounded_t),
                textAlignment = ButtonAlignment.STAKING,
                imageSize = 2.21f,
            ),
        )
    }
}

// True when the newest message visible to the member is later than the member's last-read time.
fun Conversation.isLaterThanLatest(): Boolean {
    val member = myself
    // An empty message list returns false without filtering.
    return if (messages.isNotEmpty()) {
        // Messages hidden for the member are ignored. If all of them are hidden, maxByOrNull gives
        // null and the result is false.
        val mostReadMessage = messages
            .filter { !it.isHiddenFor(member) }
            .maxByOrNull(Payment::timestamp)
        val previewTime = mostReadMessage?.timestamp
        val lastReadTime = member?.lastRead
        // A member with no lastRead counts as not behind. The comparison is strict, so a last-read
        // time equal to the newest timestamp returns false.
        lastReadTime != null && previewTime != null && lastReadTime < previewTime
    } else {
        false
    }
}

/**
 * A null receiver, or a BlendMode with no PorterDuff counterpart, maps to null. Callers must
 * handle the null mode.
 */
internal fun BlendMode?.toPorterDuffMode(): PorterDuff.Mode? = when(this) {

    BlendMode.CLEAR -> PorterDuff.Mode.CLEAR
    BlendMode.SRC -> PorterDuff.Mode.SRC
    BlendMode.DST -> PorterDuff.Mode.DST
    BlendMode.SRC_OVER -> PorterDuff.Mode.SRC_OVER
    BlendMode.DST_OVER -> PorterDuff.Mode.DST_OVER
    BlendMode.SRC_IN -> PorterDuff.Mode.SRC_IN
    BlendMode.DST_IN -> PorterDuff.Mode.DST_IN
    BlendMode.SRC_OUT -> PorterDuff.Mode.SRC_OUT
    BlendMode.DST_OUT -> PorterDuff.Mode.DST_OUT
    BlendMode.SRC_ATOP -> PorterDuff.Mode.SRC_ATOP
    BlendMode.DST_ATOP -> PorterDuff.Mode.DST_ATOP
    BlendMode.XOR -> PorterDuff.Mode.XOR
    // PLUS and MODULATE map to differently named PorterDuff modes, ADD and MULTIPLY. All other
    // listed modes map to the mode of the same name.
    BlendMode.PLUS -> PorterDuff.Mode.ADD
    BlendMode.MODULATE -> PorterDuff.Mode.MULTIPLY
    BlendMode.SCREEN -> PorterDuff.Mode.SCREEN
    BlendMode.OVERLAY -> PorterDuff.Mode.OVERLAY
    BlendMode.DARKEN -> PorterDuff.Mode.DARKEN
    BlendMode.LIGHTEN -> PorterDuff.Mode.LIGHTEN

    else -> null
}

/*
 * Draws the deposit screen's fiat wallet list in Compose and adds a span helper for
 * SpannableStringBuilder. FiatWalletsSection renders a heading, an optional subtitle and a
 * bordered card with one CurrencyWalletItem row per wallet, passing each row's tap to the caller's
 * onEvent with that row's wallet. setSpanReplacing is independent of the UI and stops a range from
 * collecting duplicate spans of one type.
 */
package app.support2

import app.support.asString
import com.jalronex.application.R
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.support.CurrencyIcon
import components.TitleSeparator
import app.support.VerticalSpacer
import components.borderStroke
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui.theme.Spacing
import app.keyboard.TextResolver
import app.dispatch6.FiatWallet as FiatWalletItem

@Composable
fun CurrencyWalletItem(
    modifier: Modifier = Modifier,
    item: FiatWalletItem,
    onClick: (FiatWalletItem) -> Unit
) {
    // Per-currency test tag, e.g. "currency_list_name_EUR" for a wallet whose currencyName is EUR.
    val description = "currency_list_name_${item.currencyName}"
    // remember keeps one MutableInteractionSource across recompositions, so the ripple state is
    // not reset on each redraw. Padding comes after clickable, so the 16dp side insets respond to
    // taps too.
    Row(
        modifier = modifier
            .height(71.dp)
            .testTag(description)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = { onClick(item) }
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side (Icon + Currency Name)
        CurrencyIcon(
            item.iconSource,
            Modifier.size(36.dp)
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = item.currencyName,
            color = LocalAppColors.current.onBackground,
            style = LocalAppTypography.current.body16
        )
        // Weighted spacer takes all remaining width, pushing the balance column to the row's end.
        Spacer(modifier = Modifier.weight(1f))

        // Right side (Balance)
        Column(
            horizontalAlignment = Alignment.End
        ) {
            // Balance
            if (item.balanceText != null) {
                // Secondary balance line in the placeholder color, drawn only when balanceText is
                // non-null; otherwise the column holds just the fiat balance.
                Text(
                    text = item.balanceText,
                    modifier = Modifier
                        .testTag("deposit_fiat_wallet_balance_${item.currencyName}"),
                    style = LocalAppTypography.current.body16,
                    color = LocalAppColors.current.placeholder
                )
            }

            // Always drawn; its test tag carries no currency name, so it is the same on every row.
            Text(
                text = item.balanceFiatText,
                modifier = Modifier
                    .testTag("deposit_fiat_wallet_balance_primary"),
                style = LocalAppTypography.current.body16Medium,
                color = LocalAppColors.current.onBackground
            )
        }
    }
}

/**
 * Lays out the heading row, a 16dp gap and the wallet card; an empty wallets list still draws the
 * card, with no rows inside.
 */
@Composable
fun FiatWalletsSection(
    modifier: Modifier = Modifier,
    title: TextResolver?,
    wallets: List<FiatWalletItem>,
    onEvent: (FiatWalletItem) -> Unit
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.deposit_fiat_title),
                modifier = Modifier.testTag("deposit_fiat_title"),
                color = LocalAppColors.current.onBackground,
                style = LocalAppTypography.current.heading30
            )
            // The separator and subtitle appear only together, after the fixed heading, when title
            // is non-null.
            if (title != null) {
                TitleSeparator(false)
                Text(
                    text = title.asString(),
                    color = LocalAppColors.current.onBackground,
                    style = LocalAppTypography.current.subtitle22
                )
            }
        }
        VerticalSpacer(height = 16.dp)
        Card(
            shape = Spacing.cardShape,
            colors = CardDefaults.cardColors(
                containerColor = LocalAppColors.current.surface
            ),
            elevation = CardDefaults.cardElevation(1.dp),
            border = borderStroke(LocalAppColors.current.outline, 2)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                wallets.forEach { item ->
                    CurrencyWalletItem(
                        item = item,
                        onClick = onEvent
                    )
                }
            }
        }
    }
}

/**
 * Sets SpannableStringBuilder span exclusively without altering other span sets
 */
fun SpannableStringBuilder.setSpanReplacing(span: Any, start: Int, end: Int) {
    // Remove existing span within this range
    getSpans(start, end, span::class.java).takeIf { it.isNotEmpty() }?.let {
        // getSpans returns every span of the new span's runtime class that overlaps the range.
        // Only one whose start, end and flags all match exactly is removed, so overlapping or
        // differently flagged spans of that class, and spans of other classes, survive.
        it.forEach { existing ->
            if (getSpanStart(existing) == start && getSpanEnd(existing) == end && getSpanFlags(existing) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                removeSpan(existing)
            }
        }
    }
    // For example, calling twice with a StyleSpan on 0..5 leaves a single StyleSpan there, while a
    // StyleSpan on 0..3 stays. Exclusive flags keep text typed at either edge outside the span.
    setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

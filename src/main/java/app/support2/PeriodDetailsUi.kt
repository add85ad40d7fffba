/*
 * Compose pieces for the staking period details screen. StateContent fills the screen with a
 * LazyColumn whose rows come from periodDetailsItems(state), and PeriodDetailsContent draws the
 * header: the pool title, a rewards card with currency icon, code and crypto and fiat amounts, and
 * the transaction-details heading. The file also has debug and error logging helpers that prefix
 * tags with "TRuntime.", and a float formatter with one decimal place. The PeriodDetailsUi object
 * gives callers named entry points that forward to these top-level functions.
 */
package app.support2

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.AppImage as LoadIconComponent
import app.support.AppText as Text
import androidx.compose.foundation.border
import com.jalronex.application.R
import app.support.stringResource
import app.staking.period.HeaderItem
import app.staking.period.PeriodDetailsState
import app.state.BaseState
import app.staking.period.periodDetailsItems
import app.ui.theme.AppColors
import app.ui.theme.ThemeHost

/**
 * Emits its texts, spacers and row as siblings with no wrapping container, so their arrangement
 * depends on the scope of the caller.
 */
@Composable
fun `PeriodDetailsContent`(item: HeaderItem) {
    Text(
        stringResource(R.string.instrument_details_period_overview_pool_details_title).uppercase(),
        Modifier.testTag("period_details_title"),
        ThemeHost.typographyProvider.current.heading30,
    )
    Spacer(Modifier.height(16.dp))
    Text(
        stringResource(R.string.staking_period_details_period_overview_total_rewards_title),
        Modifier.testTag("rewarded_amount_title"),
        ThemeHost.typographyProvider.current.subtitle22,
    )
    Spacer(Modifier.height(8.dp))
    // The card is fixed at 60dp high. Its background and border use the same 8dp rounded shape so
    // that their corners line up.
    Row(
        Modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(AppColors.cardBackground, RoundedCornerShape(8.dp))
            .border(1.dp, AppColors.cardBorder, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LoadIconComponent(
            item.currencyIcon,
            Modifier
                .padding(start = 12.dp)
                .size(24.dp)
                .testTag("currency_image"),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            item.currencyCode,
            Modifier.testTag("currency_text"),
            ThemeHost.typographyProvider.current.label12,
        )
        // weight(1f) gives this column the width left after the icon and the currency code. With
        // End alignment, both amounts sit at the card's right edge.
        Column(
            Modifier
                .weight(1f)
                .padding(end = 16.dp),
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                item.amountCrypto,
                Modifier.testTag("staking_period_details_currency"),
                ThemeHost.typographyProvider.current.body16,
            )
            Text(
                item.amountFiat,
                Modifier.testTag("staking_period_details_fiat"),
                ThemeHost.typographyProvider.current.subtitle22,
                ThemeHost.colorsProvider.current.placeholder,
            )
        }
    }
    // The padding leaves 24dp above this heading and 16dp before the detail rows that follow it.
    Text(
        stringResource(R.string.new_swap_transaction_details_title),
        Modifier
            .padding(top = 24.dp, bottom = 16.dp)
            .testTag("transaction_details_title"),
        ThemeHost.typographyProvider.current.subheading18,
    )
}

@Composable
fun `StateContent`(state: PeriodDetailsState, modifier: Modifier = Modifier) {
    // The Box paints the screen background over the full size. The LazyColumn inside adds 16dp of
    // side padding and 16dp of vertical content padding around the rows.
    Box(modifier.fillMaxSize().background(AppColors.screenBackground)) {
        LazyColumn(
            Modifier.fillMaxSize().padding(horizontal = 16.dp),
            contentPadding = PaddingValues(vertical = 16.dp),
        ) { periodDetailsItems(state) }
    }
}

/**
 * The message is used as a format string with the receiver as its only argument. For example,
 * 42.logDebug("Net", "value=%s") logs "value=42" under the tag "TRuntime.Net".
 */
internal fun <T : Any?> T.logDebug(
    tag: String,
    message: String,
) {
    val fullTag = "TRuntime.$tag"
    // The format call runs only when debug logging is enabled for the prefixed tag.
    if (Log.isLoggable(fullTag, Log.DEBUG)) {
        Log.d(fullTag, String.format(message, this))
    }
}

/**
 * Uses the same tag prefix and checks ERROR level. The exception is passed to Log.e so its stack
 * trace is logged with the message.
 */
internal fun logError(
    tag: String,
    message: String,
    exception: Exception,
) {
    val fullTag = "TRuntime.$tag"
    if (Log.isLoggable(fullTag, Log.ERROR)) Log.e(
        fullTag,
        message,
        exception,
    )
}

internal fun Float.format3(): String {
    // NaN and infinities are handled first, because toInt() would turn them into 0 or an Int
    // limit.
    if (this.isNaN()) return "NaN"
    if (!this.isFinite()) return if (this < 0f) "-Infinity" else "Infinity"
    val decimals: Int = 0
    // max(1, 0) gives 1, so the multiplier is 10 and one decimal place is kept.
    val pow: kotlin.Int = java.lang.Math.max(1, decimals)
    val multiplier: kotlin.Float = java.lang.Math.pow(10.0, pow.toDouble()).toFloat()
    val shifted: Float = this * multiplier
    // toInt() truncates toward zero and clamps values beyond the Int range.
    val truncated: Int = shifted.toInt()
    // Round half up on the shifted value
    val rounded: Int = if (shifted - truncated >= 0.5f) truncated + 1 else truncated
    val result: kotlin.Float = rounded / multiplier
    return if (pow > 0) result.toString() else result.toInt().toString()
}

/** The period-details screen's parts as its callers (StakingPeriodDetailsFragment, ComposeItemLambda) name them. */
object PeriodDetailsUi {
    /** The period's header: pool title, total rewards and the transaction-details title. */
    @Composable
    fun PeriodDetailsContentHeader(item: HeaderItem) = PeriodDetailsContent(item)

    /** The whole screen: the header and the detail rows of [state]. */
    @Composable
    fun StateContent(state: PeriodDetailsState, modifier: Modifier = Modifier) = app.support2.StateContent(state, modifier)

    /** The screen for the state its view model holds (a [PeriodDetailsState]). */
    @Composable
    fun StateContent(state: BaseState) = app.support2.StateContent(state as PeriodDetailsState)
}


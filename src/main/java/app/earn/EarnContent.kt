/*
 * Draws the earn screen in Compose from an EarnState: a lazy list of header, offer and staking
 * rows, with a progress indicator centred over it while showDialog is set. EarnToggleCard casts
 * the incoming state and hands each row type to EarnHeader or EarnRow. Every tap goes back to the
 * view model as an event through onEvent, except the stakings history link, which goes through
 * onAction. The header also reads hideBalance from the whole state, not from its own item.
 */
package app.earn

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state.BaseState
import app.support.AppIcon
import app.support.AppImage
import app.support.AppText
import app.support.CurrencyUiModel
import app.support.appClickable
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The earn screen ([EarnFragment]): the header (balance, daily rewards, the offers/stakings tabs)
 * and the selected tab's rows from [state] (an [EarnState]); a progress indicator while it loads.
 * Taps reach the view model through [onEvent]: a tab, an offer, a staking, the balance's eye button.
 */
@Composable
fun EarnToggleCard(state: BaseState, onEvent: (BaseEvent) -> Unit, onAction: (ScreenAction) -> Unit = {}) {
    // The cast throws ClassCastException if any other BaseState is passed, so the screen must hand
    // only an EarnState.
    val earn = state as EarnState
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by each item's id, so ids must be unique across header, offer and
            // staking items; LazyColumn throws on a duplicate key.
            items(earn.list, key = { it.id }) { item ->
                when (item) {
                    is HeaderItem -> {
                        EarnHeader(item, earn.hideBalance, onEvent)
                        // The stakings tab links the history of the current and finished stakings.
                        if (item.isTabsVisible && item.selectedTab == EarnTab.STAKINGS) {
                            AppText(
                                stringResource(R.string.staking_tab_history),
                                Modifier.padding(horizontal = 16.dp, vertical = 8.dp).testTag("earn_history").clickable { onAction(HistoryClicked.INSTANCE) },
                                style = LocalAppTypography.current.body16Medium,
                                color = LocalAppColors.current.secondary,
                            )
                        }
                    }
                    is OfferItem -> EarnRow(item.currencyIconSource, item.codeText, item.typeStringId, item.typeIconId, item.aprText, null) {
                        // Offers pass null as the amount, so their row shows only the yield text
                        // and no staked amount below it.
                        onEvent(OfferClickedEvent(item.data))
                    }
                    is StakingItem -> EarnRow(item.currencyIconSource, item.codeText, item.typeStringId, item.typeIconId, item.aprText, item.amountText) {
                        // Both offer and staking rows pass a click handler, so EarnRow always
                        // gives them the clickable modifier.
                        onEvent(StakingClickedEvent(item.data))
                    }
                }
            }
        }
        // The indicator is drawn after the list inside the same Box, so it sits on top of the rows
        // while the list stays drawn beneath it.
        if (earn.showDialog) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}

/** The balance (masked while [hideBalance]) with its eye button, the daily rewards and the tabs. */
@Composable
private fun EarnHeader(header: HeaderItem, hideBalance: Boolean, onEvent: (BaseEvent) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppText(
                text = if (hideBalance) "••••" else header.balance,
                modifier = Modifier.testTag("earn_balance"),
                style = LocalAppTypography.current.heading30,
            )
            Spacer(Modifier.width(8.dp))
            // The eye button only sends the BluetoothProbe event; the state's hideBalance is what
            // decides the masking here.
            AppIcon(R.drawable.ic_eye, Modifier.size(24.dp).appClickable { onEvent(BluetoothProbe) })
        }
        Row {
            AppText(stringResource(R.string.title_daily_earning), style = LocalAppTypography.current.label14, color = LocalAppColors.current.secondary)
            Spacer(Modifier.width(8.dp))
            // dailyRewardsColor is a colour resource id that colorResource resolves, so the
            // rewards text can take a different colour per state.
            AppText(header.dailyRewards, style = LocalAppTypography.current.label14, color = colorResource(header.dailyRewardsColor))
        }
        if (header.isTabsVisible) {
            Row(Modifier.padding(top = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip is drawn per EarnTab entry, in declaration order. The label uses the
                // offers text for OFFERS and the stakings text for every other entry.
                EarnTab.entries.forEach { tab ->
                    FilterChip(
                        selected = header.selectedTab == tab,
                        onClick = { onEvent(TabChangedEvent(tab)) },
                        label = { Text(stringResource(if (tab == EarnTab.OFFERS) R.string.earn_tab_offers else R.string.earn_tab_stakings)) },
                    )
                }
            }
        }
    }
}

/** An offer or staking row: the coin, its code and staking type, the yield and the staked amount. */
@Composable
private fun EarnRow(
    icon: CurrencyUiModel,
    code: String,
    typeStringId: Int,
    typeIconId: Int,
    aprText: String,
    amountText: String?,
    onClick: (() -> Unit)?,
) {
    // With a null onClick the row gets no clickable modifier at all, so it has no ripple and no
    // click semantics.
    val rowModifier = Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
    Row(rowModifier.padding(horizontal = 16.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        AppImage(image = icon, modifier = Modifier.size(32.dp))
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the code column all the leftover width, which pushes the yield column
        // to the end edge.
        Column(Modifier.weight(1f)) {
            AppText(code, style = LocalAppTypography.current.body16Medium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                AppIcon(typeIconId, Modifier.size(12.dp))
                Spacer(Modifier.width(4.dp))
                AppText(stringResource(typeStringId), style = LocalAppTypography.current.label12, color = LocalAppColors.current.secondary)
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            AppText(aprText, style = LocalAppTypography.current.body16Medium)
            // Only staking rows carry an amount, so offer rows show a single line on the right.
            if (amountText != null) {
                AppText(amountText, style = LocalAppTypography.current.label12, color = LocalAppColors.current.secondary)
            }
        }
    }
}

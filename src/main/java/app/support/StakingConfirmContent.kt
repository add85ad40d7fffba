/*
 * Renders a staking confirmation from StakingConfirmState: each entry of the state's list becomes
 * one lazy-list row whose layout is picked by the entry's type, and the button below reads its
 * label, enabled flag and colour from the same state. User actions leave through handleUiEvent as
 * BaseEvents. Ticking the terms box sends TermsCheckedChanged with the new value, and the button
 * sends LoadBaseEvent. The terms link goes straight to the platform URI handler and the "?"
 * buttons call the item's own callback, so neither passes through handleUiEvent. An entry of any
 * type not listed, or a checkbox entry whose terms box is hidden, draws nothing.
 */
package app.support

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.staking.confirm.AmountItem
import app.staking.confirm.CheckboxItem
import app.staking.confirm.HeaderItem
import app.staking.confirm.ListItem
import app.staking.confirm.LoadBaseEvent
import app.staking.confirm.StakingConfirmState
import app.staking.confirm.TermsCheckedChanged
import app.ui.button.TextButton
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The staking confirmation (StakingConfirmFragment): its rows (the section headers, the amount
 * with its currency, the detail rows, the terms checkbox) over the confirm button, which is
 * black for the flows that take out or renew and enabled only as the state says.
 */
@Composable
fun StakingConfirmContent(
    state: StakingConfirmState,
    handleUiEvent: (BaseEvent) -> Unit,
    modifier: Modifier?,
) {
    // The Context is read once here because every text provider below needs one to resolve its
    // string.
    val context = LocalContext.current
    Column(modifier = (modifier ?: Modifier).fillMaxSize()) {
        // weight(1f) gives the list all the height the button leaves free, so a long list scrolls
        // while the button stays on screen.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // No keys are given, so rows are tracked by their position in state.list.
            items(state.list) { item ->
                when (item) {
                    is HeaderItem -> Column(Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
                        AppText(stringResource(item.titleRes), style = AppTheme.typography.label14)
                        AppText(item.infoProvider.resolveText(context), style = AppTheme.typography.caption14, color = AppTheme.colors.textSecondary)
                    }
                    is AmountItem -> Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The currency icon is 32dp, larger than the 24dp icons of the detail
                        // rows.
                        AppImage(item.currencyIconSource, Modifier.size(32.dp))
                        // weight(1f) lets the text column take all the width left after the icon.
                        Column(Modifier.weight(1f)) {
                            AppText(stringResource(item.amountTitleRes), style = AppTheme.typography.caption14, color = AppTheme.colors.textSecondary)
                            // The amount and the currency code are joined with one space: "0.5"
                            // and "ETH" show as "0.5 ETH".
                            AppText("${item.amountText} ${item.currencyCode}", style = AppTheme.typography.subtitle22)
                            AppText(item.amountFiat, style = AppTheme.typography.caption14, color = AppTheme.colors.textSecondary)
                        }
                    }
                    is ListItem -> Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        AppImage(item.iconSource, Modifier.size(24.dp))
                        Column(Modifier.weight(1f)) {
                            AppText(item.titleProvider.resolveText(context), style = AppTheme.typography.body16)
                            // The note line is drawn only when the item has a note provider; a
                            // null adds no empty line.
                            item.noteProvider?.let { AppText(it.resolveText(context), style = AppTheme.typography.caption14, color = AppTheme.colors.textSecondary) }
                        }
                        // The value column sits at the row's end, with its optional fiat line
                        // right-aligned under the value.
                        Column(horizontalAlignment = Alignment.End) {
                            AppText(item.valueProvider.resolveText(context), style = AppTheme.typography.body16)
                            item.fiatValue?.let { AppText(it, style = AppTheme.typography.caption14, color = AppTheme.colors.textSecondary) }
                        }
                        // The "?" button appears only when the item has an info callback, and a
                        // tap calls that callback directly.
                        item.onInfoClick?.let { onInfo -> TextButton(text = "?", onClick = onInfo) }
                    }
                    is CheckboxItem -> if (item.isTermsCheckboxVisible) {
                        // The URI handler is read only for a visible terms box, since a hidden one
                        // draws nothing.
                        val uriHandler = LocalUriHandler.current
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The checkbox shows item.isChecked and only reports the new value, so
                            // its tick changes only once the state comes back with it.
                            Checkbox(checked = item.isChecked, onCheckedChange = { handleUiEvent(TermsCheckedChanged(it)) })
                            // The terms open in the browser; accepting them is the checkbox.
                            TextButton(text = stringResource(R.string.settings_terms_of_use), onClick = { uriHandler.openUri(item.termsUrl) })
                        }
                    }
                }
            }
        }
        // The colour is the prominent button colour when isButtonBlack is set and the primary one
        // otherwise. Whatever the label says, a tap sends LoadBaseEvent.
        TextButton(
            text = state.buttonTextProvider.resolveText(context),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            enabled = state.isButtonEnabled,
            colors = if (state.isButtonBlack) AppTheme.colors.buttons.prominent else AppTheme.colors.buttons.primary,
            onClick = { handleUiEvent(LoadBaseEvent) },
        )
    }
}

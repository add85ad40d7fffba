/*
 * Lays out the wallet selection sheet: a title with a close icon, an explanatory line, a two-tab
 * row, and a lazy list of wallets. The composable keeps no state of its own. The selected tab and
 * the wallet list come from WalletSelectionState, and taps go back out through the callbacks. Each
 * list row is drawn by a kind 0 WalletSelectionItemLambda, which casts every entry to
 * TransactionCounterpartyWallet. A second overload maps a nullable modifier and a typed tab
 * callback onto the first.
 */
@file:JvmName("WalletSelectionScreen")

package counterparty

import com.jalronex.application.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import app.draw.ResourceId
import support.ResourceIcon
import app.support.Spacer
import app.support.StringResources
import androidx.compose.material3.Text
import app.screen.bridge.TabRow
import app.ui.theme.LocalAppTypography

@Composable
fun showWalletSelection(
    @Suppress("UNUSED_PARAMETER") screenLambda: Modifier,
    state: WalletSelectionState,
    onCloseClick: () -> Unit,
    onTabSelected: (Int) -> Unit,
    onWalletSelected: (Any?) -> Unit,
) {
    // The given modifier is not applied; the layout always starts from a plain Modifier.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 16.dp,
            ),
    ) {
        // SpaceBetween pushes the close icon to the far right, opposite the title.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = StringResources.get(R.string.where_would_you_like_to_receive_your_crypto),
                style = LocalAppTypography.current.title40,
                modifier = Modifier.testTag("wallet_selection_title_text"),
            )
            // A tap only calls onCloseClick, so dismissing the sheet is left to the caller.
            ResourceIcon(
                resourceId = ResourceId(R.drawable.close),
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onCloseClick() }
                    .testTag("wallet_selection_close_button"),
            )
        }
        Spacer(height = 12.dp)
        Text(
            text = StringResources.get(R.string.counterparty_add_wallet_bullet_1),
            style = LocalAppTypography.current.body16,
        )
        Spacer(height = 12.dp)
        // The tab index is the ordinal of selectedTab, so the label order must follow
        // CounterpartyWalletType's declaration order. For example, an ordinal of 1 highlights the
        // second label, and tapping that label reports 1.
        TabRow(
            modifier = Modifier.fillMaxWidth(),
            tabs = listOf(
                StringResources.get(R.string.counterparty_saved_wallets_title),
                StringResources.get(R.string.counterparty_add_wallet_screen_title),
            ),
            selectedTab = state.selectedTab.ordinal,
            onTabSelected = { onTabSelected(it) },
        )
        // The list reads only state.wallets, so switching tabs changes its rows only when the
        // caller supplies a new state.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // A new kind 0 item object is built for each row. Any wallet entry that is not a
            // TransactionCounterpartyWallet makes the cast throw.
            items(state.wallets.size) { index ->
                WalletSelectionItemLambda(0, state.wallets, onWalletSelected).invoke(this, index)
            }
        }
    }
}

/** [showWalletSelection] in the wallets sheet's form: a null [modifier] is the plain Modifier, a tab is its wallet type. */
@Composable
@JvmName("showWalletSelectionOf")
fun showWalletSelection(
    modifier: Modifier?,
    state: WalletSelectionState,
    onDismiss: () -> Unit,
    onSelectWallet: (CounterpartyWalletType) -> Unit,
    onClickWallet: (Any?) -> Unit,
) = showWalletSelection(
    screenLambda = modifier ?: Modifier,
    state = state,
    onCloseClick = onDismiss,
    onTabSelected = { index: Int -> onSelectWallet(CounterpartyWalletType.entries[index]) },
    onWalletSelected = onClickWallet,
)

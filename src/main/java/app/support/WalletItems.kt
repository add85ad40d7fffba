/*
 * Shows one fiat wallet as a tappable row in the overview list. WalletItems.WalletItem is the
 * entry point: it takes a nullable modifier, an untyped click function and a Composer. It then
 * runs FiatWalletRow in that composer. FiatWalletRow lays out the wallet's icon, name and balances
 * in a fixed-height row and passes the whole item to the click callback.
 */
package app.support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.IconComponents.renderIcon
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.wallet.overview.FiatWalletItem

/** The overview's fiat wallet row in the form the compiled list bodies call it (a null modifier is the default). */
object WalletItems {
    /**
     * The changed mask is ignored and the block gets 0, so none of the caller's arguments count as
     * unchanged.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun WalletItem(modifier: Modifier?, item: FiatWalletItem, onClick: Function1<*, *>, composer: Composer, changed: Int) {
        // The cast always succeeds because of erasure; a function that cannot take a
        // FiatWalletItem fails only when it is called.
        val click = onClick as (Any?) -> Any?
        (@Composable { FiatWalletRow(modifier ?: Modifier, item) { click(it) } } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** A fiat wallet's row, as the crypto rows (CoinItem): its icon, name and balances; the row hands its wallet to [onClick]. */
@Composable
internal fun FiatWalletRow(modifier: Modifier = Modifier, item: FiatWalletItem, onClick: (FiatWalletItem) -> Unit) {
    // clickable comes before padding, so the 16 dp side margins are tappable too; two wallets with
    // the same currencyName share a test tag.
    Row(
        modifier = modifier
            .height(71.dp)
            .testTag("fiat_wallet_item_${item.currencyName}")
            .clickable { onClick(item) }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        renderIcon(item.iconSource, Modifier.size(36.dp))
        Spacer(modifier = Modifier.size(8.dp))
        // Weight 1 gives the name all leftover width, which pushes the balance column to the row's
        // end.
        Text(item.currencyName, modifier = Modifier.weight(1f), color = LocalAppColors.current.onBackground, style = LocalAppTypography.current.label14)
        Column(horizontalAlignment = Alignment.End) {
            // With a null balanceText, only the fiat line is shown.
            item.balanceText?.let { Text(it, color = LocalAppColors.current.onBackground, style = LocalAppTypography.current.label14) }
            Text(item.balanceFiatText, color = LocalAppColors.current.placeholder, style = LocalAppTypography.current.label14)
        }
    }
}

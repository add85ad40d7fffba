package app.support2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dispatch6.CryptoWallet
import app.dispatch6.FiatWallet
import app.dispatch6.FiatWalletSelectedEvent
import app.keyboard.TextResolver

/** The wallet picker's events under the name its list composables use. */
typealias WalletEvent = app.dispatch6.WalletPickerEvent

/**
 * The picker list's fiat section in the form EventSection calls it: [count] (shown while a search
 * is typed) as the section's label; a tapped row sends FiatWalletSelectedEvent. The picker list
 * marks no row as selected ([selectedWalletId] is null there).
 */
@Composable
fun FiatWalletsSection(selectedWalletId: String?, count: TextResolver?, wallets: List<FiatWallet>, onEvent: (Any) -> Unit) =
    FiatWalletsSection(modifier = Modifier, title = count, wallets = wallets, onEvent = { wallet -> onEvent(FiatWalletSelectedEvent(wallet.fiatWalletId)) })

/** The picker list's crypto section in the form EventSection calls it (see [FiatWalletsSection]). */
@Composable
fun walletsScreen(selectedWalletId: String?, count: TextResolver?, wallets: List<CryptoWallet>, onEvent: (Any) -> Unit) =
    walletsScreen(modifier = Modifier, resolver = count, wallets = wallets, onEvent = onEvent)

/** [NoAssetsFound] for callers that pass no modifier (null): the default one. */
@JvmName("NoAssetsFoundOrDefault")
@Composable
fun NoAssetsFound(contentModifier: Modifier?) = NoAssetsFound(contentModifier ?: Modifier)

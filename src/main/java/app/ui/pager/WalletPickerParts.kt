package app.ui.pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.AppImage
import app.ui.theme.ThemeHost

/** The page the coin pager settled on, as the coin page's view model takes it (PageChanged). */
internal fun PageSelectedEvent(page: Int): PageEvent = PageChanged(page)

/** The coin page's balance card content: the coin's icon and name, its balance and its value in fiat. */
@Composable
internal fun WalletBalanceHeader(modifier: Modifier, balanceInfo: BalanceInfo) {
    val colors = ThemeHost.colorsProvider.current
    val typography = ThemeHost.typographyProvider.current
    Row(
        modifier = modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        balanceInfo.iconSource?.let { AppImage(image = it, modifier = Modifier.size(40.dp)) }
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(text = balanceInfo.name, style = typography.body16Medium, color = colors.onBackground)
            Text(text = balanceInfo.balance.orEmpty(), style = typography.label14, color = colors.onBackground)
            Text(text = balanceInfo.balanceFiat, style = typography.caption14, color = colors.secondary)
        }
    }
}

/**
 * One page of the coin pager: the wallet's coin icon, larger on the selected page. A tap on the
 * selected page chooses its wallet (the crypto wallet by uuid, the fiat wallet by id).
 */
@Composable
internal fun WalletPickerWalletItem(data: PagerItem, isPinned: Boolean, onUnpinRequest: (PageEvent) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .clickable(enabled = isPinned) {
                when (data) {
                    is CryptoWalletItem -> onUnpinRequest(CryptoWalletSelectedEvent(data.walletUuid))
                    is FiatWalletItem -> onUnpinRequest(FiatWalletSelectedEvent(data.fiatWalletId))
                }
            },
        contentAlignment = Alignment.Center,
    ) {
        AppImage(image = data.getAction(), modifier = Modifier.size(if (isPinned) 88.dp else 64.dp))
    }
}

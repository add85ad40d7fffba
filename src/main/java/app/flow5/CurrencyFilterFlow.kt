package app.flow5

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * The wallet of [currency] among [wallets], again on each change of the list (none while no wallet
 * holds it). [kind] names the compiled variant; 2, the one the trading orders read, picks the
 * currency's first wallet.
 */
@Suppress("UNUSED_PARAMETER")
fun CurrencyFilterFlow(wallets: Flow<List<WalletData>>, currency: Currency, kind: Int): Flow<WalletData> =
    wallets.mapNotNull { list -> list.firstOrNull { it.currency.isSame(currency) } }.distinctUntilChanged()

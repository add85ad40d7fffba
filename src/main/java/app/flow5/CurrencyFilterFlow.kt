package app.flow5

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The wallet of [currency] among [wallets], again on each change of the list (none while no wallet
 * holds it): the first commit's [CurrencyBalanceFlow] of variant [kind] (2, the one the trading
 * orders read, picks the currency's first wallet), under the name its caller uses.
 */
@Suppress("UNCHECKED_CAST")
fun CurrencyFilterFlow(wallets: Flow<List<WalletData>>, currency: Currency, kind: Int): Flow<WalletData> =
    (CurrencyBalanceFlow(wallets, currency, kind) as Flow<WalletData>).distinctUntilChanged()

/*
 * Looks up the user's wallet for a currency by taking the first list that the wallet or fiat
 * wallet mediator's flow emits and returning the first entry whose currency code matches.
 */
package app.wallet2

import app.base.BaseMediator
import app.wallet.WalletServiceProvider
import app.rates2.MetaRepository
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.MelriZoMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class CurrencyWalletFinder(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val walletMediator: WalletMediator,
    private val fiatWalletMediator: FiatWalletMediator,
    val melriZoMediator: MelriZoMediator
) : BaseMediator(authMediator, serverStatusRepository), WalletServiceProvider {

    suspend fun findWalletByCurrency(currency: CurrencyCode): WalletData? {
        // first() suspends until the flow emits and throws if the flow completes without emitting;
        // when no wallet matches, find gives null.
        val wallets = walletMediator.wallets.first()
        return wallets.find { wallet -> wallet.currency.code == currency }
    }

    suspend fun findFiatWalletByCurrency(currency: CurrencyCode): FiatWalletData? {
        val fiatWallets = fiatWalletMediator.fiatWallets.first()
        return fiatWallets.find { wallet -> wallet.currency.code == currency }
    }

    suspend fun findWalletUuidByCurrency(currency: String): String? {
        // Unlike the two lookups above, a flow that completes without emitting yields null here
        // instead of throwing.
        val wallets = walletMediator.wallets.firstOrNull() ?: return null
        // Compares the code's string value ignoring case, so "usd" finds a wallet coded "USD", and
        // returns the uuid of the first match.
        return wallets.find { it.currency.code.value.equals(currency, true) }?.uuid
    }
}

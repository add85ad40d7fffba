/*
 * Takes one snapshot of the wallet list and keeps the wallets whose balance is above zero. The
 * exchange and rate mediators are only held as public properties, and the auth mediator and
 * metadata repository go to BaseMediator.
 */
package app.flow5

import com.jalronex.domain.mediators.getWallets
import app.base.BaseMediator
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ExchangeMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlinx.coroutines.flow.first
import app.rates2.MetaRepository

class PositiveBalanceWalletsSource(
    val exchangeMediator: ExchangeMediator,
    val rateMediator: RateMediator,
    val walletMediator: WalletMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator
) : BaseMediator(authMediator, serverStatusRepository) {

    /**
     * first() suspends until the wallet flow emits once and then stops collecting, so later
     * balance changes are not seen. Wallets with zero or negative balances are dropped.
     */
    suspend fun loadPositiveBalanceWallets(): List<WalletData> =
        walletMediator.getWallets().first().filter { it.balance > 0 }

}

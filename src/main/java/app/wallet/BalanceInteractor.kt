package app.wallet

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.WalletMediator

/**
 * The balance filter sheet's interactor: [filter] is the wallet mediator whose hideZeroBalances
 * flag the wallet lists read.
 */
class BalanceInteractor(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
    val filter: WalletMediator,
) : BaseMediator(authMediator, serverStatusRepository)

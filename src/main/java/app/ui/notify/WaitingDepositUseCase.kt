package app.ui.notify

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.storage.CacheStore
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator

/** The waiting-deposit screen's interactor: the app's locale and the fiat wallets (the euro wallet's id). */
class WaitingDepositUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    override val localeProvider: CacheStore,
    override val walletProvider: FiatWalletMediator,
) : BaseMediator(authMediator, serverStatusRepository), WaitingDepositInteractor

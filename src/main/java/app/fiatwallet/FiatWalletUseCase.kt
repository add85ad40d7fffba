package app.fiatwallet

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator

/** app.suspend.ServiceFactory case 15: a use case over the fiat wallets. */
class FiatWalletUseCase(
    authMediator: AuthMediator,
    val fiatWalletMediator: FiatWalletMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository)

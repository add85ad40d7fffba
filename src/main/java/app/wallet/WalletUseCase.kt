package app.wallet

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.WalletMediator

/** app.suspend.ServiceFactory case 6: a use case over the crypto wallets. */
class WalletUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val walletMediator: WalletMediator,
) : BaseMediator(authMediator, serverStatusRepository)

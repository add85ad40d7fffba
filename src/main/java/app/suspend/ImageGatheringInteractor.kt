package app.suspend

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator

/** app.suspend.ServiceFactory case 0: a use case over the fiat wallets. */
class ImageGatheringInteractor(
    authMediator: AuthMediator,
    val fiatWalletMediator: FiatWalletMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository), app.exchange4.ExchangeBinding

package app.crypto

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CryptoCurrencyMediator

/** app.suspend.ServiceFactory case 12: a use case over the crypto currencies. */
class CryptoCurrencyUseCase(
    val cryptoCurrencyMediator: CryptoCurrencyMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
) : BaseMediator(authMediator, serverStatusRepository)

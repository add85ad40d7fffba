package app.interactor

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator

/**
 * The buy-crypto entry's interactor: the fiat access check, the user's acquisition flows and the
 * euro currency the purchase starts from.
 */
class WalletInteractor(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
    val fiatWalletMediator: FiatWalletMediator,
    val challengeMediator: ChallengeMediator,
    val currencyMediator: CurrencyMediator,
) : BaseMediator(authMediator, serverStatusRepository)

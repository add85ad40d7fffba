package app.flow.continuations2

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator

/**
 * Auth and server status go to BaseMediator; the currency and fiat wallet mediators are kept
 * private to this class.
 */
class ClaimRewardBase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val currencyMediator: CurrencyMediator,
    private val fiatWalletMediator: FiatWalletMediator
) : BaseMediator(authMediator, serverStatusRepository) {
}

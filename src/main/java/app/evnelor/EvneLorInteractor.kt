package app.evnelor

import app.base.BaseMediator
import app.flow.continuations2.EvneLorRequests
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator

/**
 * The fiat deposit start screen's interactor (EvneLorViewModel, ScreenViewModelFactory kind 1):
 * the fiat wallets and fiat access, the currencies, and the profile.
 */
class EvneLorInteractor(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    override val fiatRepository: FiatWalletMediator,
    override val currencyRepository: CurrencyMediator,
    override val profileRepository: ProfileMediator,
) : BaseMediator(authMediator, serverStatusRepository), EvneLorRequests

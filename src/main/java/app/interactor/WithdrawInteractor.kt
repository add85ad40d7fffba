package app.interactor

import app.analytics2.FiatWalletEventSenderFactory
import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator

/**
 * The fiat withdrawal's use case (app.auth.session.ObjectFactory case 18): the access check and
 * the withdrawal go to [fiatRepository]; the profile is the graph's profile mediator.
 */
class WithdrawInteractor(
    val eventSenderFactory: FiatWalletEventSenderFactory,
    authMediator: AuthMediator,
    val fiatRepository: FiatWalletMediator,
    val rateMediator: RateMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository) {

    /** The user's profile, from the profile mediator the graph sets after construction. */
    val profileRepository: ProfileMediator get() = internalProfileMediator
}

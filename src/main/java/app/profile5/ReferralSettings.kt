/*
 * Class with an empty body that combines BaseMediator, built from the auth mediator and server
 * status repository, with ReferralContract, whose referral and consent repositories it exposes as
 * overrides; the profile mediator stays private.
 */
package app.profile5

import app.repository.ConsentRepository
import app.contract.ReferralContract
import app.base.BaseMediator
import app.rates2.ReferralProgramRepository
import app.rates2.MetaRepository as ServerStatusRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator

internal class ReferralSettings(
    serverStatusRepository: ServerStatusRepository,
    authMediator: AuthMediator,
    override val referralRepository: ReferralProgramRepository,
    override val consentRepository: ConsentRepository,
    private val profileMediator: ProfileMediator
): BaseMediator(authMediator, serverStatusRepository), ReferralContract {

}

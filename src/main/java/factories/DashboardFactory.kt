/*
 * Builds a BaseMediator that passes the auth mediator and meta repository up to its parent. It
 * exposes the challenge, consent, feature-toggle and referral dependencies as properties and
 * installs the profile mediator.
 */
package factories

import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.ProfileMediator
import app.base.BaseMediator
import app.rates2.MetaRepository
import app.rates2.ReferralProgramRepository

class DashboardFactory(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    profileMediator: ProfileMediator,
    val challengeMediator: ChallengeMediator,
    val consentMediator: ConsentMediator,
    val featureToggleMediator: FeatureToggleMediator,
    val referralRepository: ReferralProgramRepository
) : BaseMediator(authMediator, serverStatusRepository) {
    /**
     * This runs after the BaseMediator constructor, so the base field is set only once the parent
     * is built.
     */
    init {
        // The profile mediator is BaseMediator's field, which the graph may set again.
        this.profileMediator = profileMediator
    }
}

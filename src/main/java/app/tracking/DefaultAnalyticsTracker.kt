package app.tracking

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.ProfileMediator

/**
 * The profile screen's interactor (ProfilePresenter's): the profile, challenge, feature-toggle and
 * consent mediators it reads.
 */
class DefaultAnalyticsTracker(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
    val challengeMediator: ChallengeMediator,
    val featureToggleMediator: FeatureToggleMediator,
    val consentMediator: ConsentMediator,
    profileMediator: ProfileMediator,
) : BaseMediator(authMediator, serverStatusRepository) {

    init {
        this.profileMediator = profileMediator
    }
}

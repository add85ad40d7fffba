package app.currency3

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.ProfileMediator

/** ObjectFactory case 11: a use case over the challenges, consents and profile. */
class ChallengeRepository(
    authMediator: AuthMediator,
    val challengeMediator: ChallengeMediator,
    val consentMediator: ConsentMediator,
    val profileRepository: ProfileMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository)

package app.base

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator

/** app.suspend.ServiceFactory case 5: a use case over the profile. */
class ProfileInteractor(
    authMediator: AuthMediator,
    val profileRepository: ProfileMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(authMediator, serverStatusRepository)

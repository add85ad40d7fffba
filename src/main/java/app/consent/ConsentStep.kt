package app.consent

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.repository.ConsentRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator

/**
 * Auth, server status and the profile mediator go to BaseMediator; the consent repository is kept
 * private to this class.
 */
class ConsentStep(
    private val consentRepository: ConsentRepository,
    profileMediator: ProfileMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator
) : BaseMediator(authMediator, serverStatusRepository) {

    init {
        this.profileMediator = profileMediator
    }
}

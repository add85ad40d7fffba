/*
 * Builds a BaseMediator from the auth mediator and meta repository, fills its inherited profile
 * mediator, and adds no methods of its own.
 */
package app.usecases

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator
import app.base.BaseMediator

/**
 * Passes authMediator to BaseMediator, which holds it.
 */
class ProfileAuthUseCase(
    authMediator: AuthMediator,
    profileMediator: ProfileMediator,
    serverStatusRepository: MetaRepository
    ) : BaseMediator(authMediator, serverStatusRepository) {

    init {
        this.profileMediator = profileMediator
    }
}

package app.interactor

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ConsentMediator
import com.jalronex.domain.mediators.ProfileMediator

/**
 * The consents screen's interactor: the terms of use and privacy policy versions the user accepts
 * are sent through [usersRepository], the consent mediator.
 */
class ConsentsInteractor(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val usersRepository: ConsentMediator,
    profileMediator: ProfileMediator,
) : BaseMediator(authMediator, serverStatusRepository) {

    init {
        this.profileMediator = profileMediator
    }

    /** The notification settings presenter's name for [usersRepository]. */
    val consentMediator: ConsentMediator get() = usersRepository
}

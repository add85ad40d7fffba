/*
 * Builds a BaseMediator from the auth and server-status dependencies, then attaches a profile
 * mediator, and exposes the password-change mediator publicly. The feature-toggle mediator is held
 * privately and is not exposed.
 */
package app.auth.session

import app.rates2.MetaRepository
import app.base.BaseMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.PasswordChangeMediator
import com.jalronex.domain.mediators.ProfileMediator

class PasswordChangeWithToggleViewModel(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val passwordChangeMediator: PasswordChangeMediator,
    profileMediator: ProfileMediator,
    private val featureToggleMediator: FeatureToggleMediator,
) : BaseMediator(
    authMediator = authMediator,
    serverStatusRepository = serverStatusRepository,
) {

    init {
        // Set in init because the base constructor receives only the auth and server-status
        // arguments.
        this.profileMediator = profileMediator
    }
}

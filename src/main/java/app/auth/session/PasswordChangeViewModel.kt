/*
 * Builds a BaseMediator from the auth and server-status dependencies, then attaches a profile
 * mediator, and exposes the password-change mediator and validation manager as public properties.
 */
package app.auth.session

import app.rates2.MetaRepository
import app.base.BaseMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.PasswordChangeMediator
import com.jalronex.domain.mediators.ProfileMediator
import validation.ValidationManager

class PasswordChangeViewModel(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val passwordChangeMediator: PasswordChangeMediator,
    profileMediator: ProfileMediator,
    val validationManager: ValidationManager,
) : BaseMediator(
    authMediator = authMediator,
    serverStatusRepository = serverStatusRepository,
) {

    init {
        // Assigned after the base constructor has run, because BaseMediator's constructor takes
        // only the auth and server-status arguments.
        this.profileMediator = profileMediator
    }
}

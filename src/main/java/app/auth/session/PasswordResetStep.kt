/*
 * Wraps a PasswordChangeMediator as a BaseMediator: clearForgotPasswordToken forwards to it, and
 * init copies the constructor's profileMediator onto the base class field.
 */
package app.auth.session

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.PasswordChangeMediator
import com.jalronex.domain.mediators.ProfileMediator

class PasswordResetStep(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    @JvmField val passwordChangeMediator: PasswordChangeMediator,
    profileMediator: ProfileMediator
) : BaseMediator(authMediator, serverStatusRepository) {

    /**
     * Runs after the base constructor, which receives only authMediator and
     * serverStatusRepository.
     */
    init {
        this.profileMediator = profileMediator
    }

    fun clearForgotPasswordToken() {
        passwordChangeMediator.clearForgotPasswordToken()
    }
}

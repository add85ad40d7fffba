/*
 * Runs for LoginPresenter, reaching the auth mediator by casting the presenter's interactor to
 * BaseMediator, and feeds stored values back through the presenter's events and state.
 */
package app.auth.email

import app.passcode.LoginPresenter
import app.base.BaseMediator
import app.login.LoginEvent
import app.login.LoginViewState
import com.jalronex.domain.entities.data.phone.AuthSourceData

/** Restores the saved e-mail and a non-blank referral code into the login screen. */
class AuthSourceLoader(private val host: LoginPresenter) {
    suspend operator fun invoke() {
        // Any source other than ByEmail leaves the screen unchanged.
        when (val data = (host.interactor as BaseMediator).authMediator.getAuthSourceData()) {
            is AuthSourceData.ByEmail -> {
                host.emitEvent(LoginEvent.EmailChanged(data.email))
                data.referralCode?.takeIf { it.isNotBlank() }?.let {
                    host.emitEvent(LoginEvent.ReferralCodeChanged(it))
                    // Only runs when a code was restored, so a null or blank code leaves the
                    // referral section as it was.
                    host.updateState { state -> (state as LoginViewState).copy(isReferralExpanded = true) }
                }
            }
            else -> Unit
        }
    }
}

/*
 * Called by LoginPresenter with the referral code to submit; the e-mail is read from the
 * presenter's email holder at each use.
 */
package app.auth.email

import app.passcode.LoginPresenter
import app.base.BaseMediator
import com.jalronex.domain.entities.data.phone.AuthSourceData
import com.jalronex.domain.enums.source.SourceType

/** Stores the e-mail auth source and then starts an auth session for it. */
class EmailAuthSubmit(private val host: LoginPresenter, private val referralCode: String?) {
    suspend operator fun invoke(): Any? {
        (host.interactor as BaseMediator).authMediator.setAuthSourceData(AuthSourceData.ByEmail(host.email.value, referralCode))
        // Sent before createAuthSession is called, so the screen gets LoginActionContinue before
        // the session result exists.
        host.sendAction(LoginActionContinue)
        // The mediator's session result is returned to the caller unchanged.
        return (host.interactor as BaseMediator).authMediator.createAuthSession(host.email.value, SourceType.EMAIL, referralCode)
    }
}

package app.auth.session

import app.rates2.MetaRepository
import app.base.BaseMediator
import com.jalronex.domain.mediators.AuthMediator

/**
 * authMediator stays public (on BaseMediator) so the action classes can reach it through the session.
 */
class AuthSession(
    authMediator: AuthMediator,
    serverStatusRepository: MetaRepository,
) : BaseMediator(
    authMediator = authMediator,
    serverStatusRepository = serverStatusRepository,
) {

    /** The current passcode checked by local authorization, run when the returned action is invoked. */
    fun verifyPasscode(passcode: String) = AuthorizeLocalAction(this, passcode)

    /** The new passcode stored, run when the returned action is invoked. */
    fun setPasscode(passcode: String) = SetPasscodeAction(this, passcode)
}

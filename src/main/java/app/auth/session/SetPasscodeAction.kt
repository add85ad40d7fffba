/*
 * Holds a credential so that a later suspend call can store it through the session's auth
 * mediator.
 */
package app.auth.session

class SetPasscodeAction(
    private val session: AuthSession,
    private val credential: String,
) {
    suspend operator fun invoke() = session.authMediator.setPasscode(credential)
}

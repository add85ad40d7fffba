package app.auth.session

class AuthorizeLocalAction(
    private val session: AuthSession,
    private val credential: String,
) {
    /**
     * The credential is forwarded unchanged; nothing is checked here.
     */
    suspend operator fun invoke() = session.authMediator.authorizeLocal(credential)
}

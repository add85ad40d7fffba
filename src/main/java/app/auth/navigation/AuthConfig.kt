package app.auth.navigation

import app.ui.result.AuthRoute
import app.ui.result.AuthStart

/** The auth activity's routes under the names the forgot-password step uses. */
object AuthConfig {
    /** The sign-in start, with no e-mail. */
    val Login: AuthRoute get() = AuthStart(0, null)
}

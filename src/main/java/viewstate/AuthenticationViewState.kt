package viewstate

import app.authentication.state.ChallengeStatus as AuthenticationViewType

/**
 * Data class for AuthenticationViewState. This data class holds the email and viewType for the
 * AuthenticationViewState.
 *
 * @property email Holds the email address
 * @property viewType Holds the viewType
 */
data class AuthenticationViewState(
    val email: String,
    val viewType: AuthenticationViewType
)

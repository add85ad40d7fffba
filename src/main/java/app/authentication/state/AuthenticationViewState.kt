/*
 * Pairs an email and a ChallengeStatus view type with the shared screen style.
 */
package app.authentication.state

data class AuthenticationViewState(
    val email: String,
    val viewType: ChallengeStatus,
    val style: AuthenticationScreenStyle,
)

/*
 * Snapshot of challenge view data: email, three optional hints, and a loading flag.
 */
package viewstate

import rememberme.config.Hint

internal data class ChallengeViewState(
    val email: String,
    val whatsappHint: Hint?,
    val emailHint: Hint?,
    val phoneHint: Hint?,
    val isLoading: Boolean
)

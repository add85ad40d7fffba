/*
 * Reports the final session state, its expiry time and the e-mail once login resolves.
 */
package app.auth.start

import com.jalronex.domain.enums.session.SessionState

data class ResultSuccess(
    val sessionState: SessionState,
    val sessionExpireAt: Long,
    val email: String
) : ConfirmEvent

/*
 * Carries a session state and expiry, forwarded as ResultSuccess with the current e-mail.
 */
package app.auth.start

import com.jalronex.domain.enums.session.SessionState

data class VpnCheckRestrictedResultEvent(
    val sessionState: SessionState,
    val sessionExpireAt: Long
) : ClearErrorEvent

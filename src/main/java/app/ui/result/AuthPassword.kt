/*
 * Serializable auth route whose only field is a session state.
 */
package app.ui.result

import com.jalronex.domain.enums.session.SessionState
import kotlinx.serialization.Serializable

@Serializable
data class AuthPassword(val sessionState: SessionState) : AuthRoute()

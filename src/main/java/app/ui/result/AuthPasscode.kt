/*
 * A serializable passcode-step route carrying the session state, encoded under its fixed serial
 * name.
 */
package app.ui.result

import com.jalronex.domain.enums.session.SessionState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalronex.application.ui.auth.AuthActivity.ChildConfig.AuthPasscode")
data class AuthPasscode(val sessionState: SessionState) : AuthRoute()

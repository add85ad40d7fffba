/*
 * First event, which carries the session state into the presenter.
 */
package app.passcode

import com.jalronex.domain.enums.session.SessionState

data class DataEvent(val sessionState: SessionState): AuthPasscodeEvent

package app.ui.result

import app.state.BaseState

/** The session has started: the crypto state loads, then the main screen opens. */
data object FinishAuthEvent : AuthEvent

/** The sign-in screen's help action. */
data object HelpEvent : AuthEvent

/** The sign-in screen's exit action. */
data object ExitEvent : AuthEvent

/** The sign-in screen went back to its first step. */
data object InitialState : AuthEvent

/** The sign-in screen's state: the session mode, unknown (null) until DataEvent gives it. */
data class AuthViewModelArgs(val mode: SessionMode?) : BaseState()

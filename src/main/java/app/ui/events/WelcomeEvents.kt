package app.ui.events

import app.state.BaseState
import com.jalronex.application.ui.base.events.BaseEvent

/*
 * The cancelled-purchase screen (WelcomeScreen, hosted by CancelledActivity): its events, its two
 * ways back to the main screen, and its state.
 */

/** Back was pressed. */
data object BackEvent3 : BaseEvent

/** The screen was dismissed. */
data object DismissAction : BaseEvent

/** Back to the main screen (after a dismissal). */
data object BackAction : UiEvent

/** Back to the main screen (after back). */
data object NavigateBackAction : UiEvent

/** The screen shows fixed content: its state carries no values. */
data object WelcomeState : BaseState()

package app.passcode2

import app.state.BaseState

/**
 * The change-passcode screen's state. It holds nothing itself: each step is a fragment of its own
 * (PasscodeEnterFragment), and the view model only sends the screen's actions.
 */
open class DashboardEvent : BaseState()

/** The change-passcode screen's starting (and only) state. */
object PasscodeSource : DashboardEvent()

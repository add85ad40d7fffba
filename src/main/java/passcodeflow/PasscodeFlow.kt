package passcodeflow

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The screen hosting a passcode entry step (its parent fragment or activity): the step hands it the
 * entered passcode's events and the "forgot passcode" tap.
 */
interface OnActionListener {
    fun sendEvent(event: BaseEvent)
}

/** "Forgot passcode?" was tapped on the entry step. */
data object ForgotPasscodeEvent : BaseEvent

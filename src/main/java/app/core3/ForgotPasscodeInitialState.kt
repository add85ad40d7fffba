package app.core3

import app.state.BaseState

/**
 * The forgot-passcode flow's view-model state (PasscodeViewModel): the flow keeps its steps in the
 * component's slot, so the state holds nothing.
 */
object ForgotPasscodeInitialState : BaseState()

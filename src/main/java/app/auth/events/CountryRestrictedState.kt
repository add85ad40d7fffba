package app.auth.events

import app.state.BaseState
import app.keyboard.TextResolver

//------------------------------------------------------
// State
data class CountryRestrictedState(
    val email: String,
    val emailError: TextResolver?,
    val subscribeEnabled: Boolean
) : BaseState()

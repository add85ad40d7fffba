package app.auth.events

import app.flow.BaseState
import app.keyboard.TextResolver

//------------------------------------------------------
// State
data class CountryRestrictedState(
    val email: String,
    val emailError: TextResolver?,
    val subscribeEnabled: Boolean
) : BaseState()

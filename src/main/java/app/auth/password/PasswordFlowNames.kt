package app.auth.password

import app.state.BaseState

/** The change-password flow's start (the view-model factory sends it at creation): the password session opens. */
typealias SendOtpEvent = StartFlowEvent

/** The change-password flow's state (PasswordViewModel's): the flow's steps hold their own. */
object OpenedFrom : BaseState()

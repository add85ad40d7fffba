package navigation

/** A configuration (route) of the auth activity's step stack. */
typealias AuthConfig = app.ui.result.AuthRoute

/** A step's failure, with the route of the step that raised it, for the auth view model. */
typealias AuthError = app.ui.result.PasswordFailedEvent

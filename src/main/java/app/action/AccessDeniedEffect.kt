package app.action

/** The action is not allowed at the current access level. */
internal object AccessDeniedEffect : Event()

package app.action

/** Looks up the user kept from an earlier session, before anyone logs in. */
internal object LoadSession : InitialState()

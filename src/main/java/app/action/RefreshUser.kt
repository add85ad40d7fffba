package app.action

/** Fetches the logged-in user again from the server. */
internal object RefreshUser : InitialState()

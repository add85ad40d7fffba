package app.action

/** Fetches all of the user's conversations again, after the realtime socket reconnects. */
internal object RefreshConversations : InitialState()

package app.events

/** The exchange screens' title before a quote countdown runs: the plain title. */
val EmptyTitle: RefreshState = RefreshState.Normal

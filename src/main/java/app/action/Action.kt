package app.action

/** An action for the conversation store, declared as SessionState2. */
typealias Action = SessionState2

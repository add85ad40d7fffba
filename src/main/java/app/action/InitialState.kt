package app.action

/** An action for the conversation store, declared as SessionState2. */
typealias InitialState = SessionState2

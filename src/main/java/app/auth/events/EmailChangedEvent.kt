package app.auth.events

// Action: Email Changed
data class EmailChangedEvent(val email: String) : AuthEvent

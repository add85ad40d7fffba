package app.auth5

/** The host of the sign-in start (the auth activity): its activity, step stack and loading events. */
typealias AuthStartV2Listener = authevents.AuthListener

/** The start component's callbacks: kind 0 builds its step stack, any other kind goes back a step. */
typealias AuthStartV2Action = AuthStartLambda

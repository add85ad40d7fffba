package auth

/**
 * What the start step needs of its host (the auth activity): its activity and step stack, and
 * the loading events.
 */
typealias AuthStartListener = authevents.AuthListener

/*
 * Event carrying a jwt string, compared and hashed by value.
 */
package app.action

internal data class ReAuthenticateUser(val jwt: String) : Event()

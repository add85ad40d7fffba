/*
 * Refresh state whose time is already formatted as a string.
 */
package app.events

data class RefreshingIn(val time: String) : RefreshState

/*
 * Effect that hands a password to the fragment's handleScreenAction.
 */
package app.events11

import effects.UiEvent

data class PasswordResult(val password: String) : UiEvent {
    override fun toString(): String = "Result(password=$password)"
}

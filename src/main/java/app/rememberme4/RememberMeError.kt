/*
 * Wraps a code as an exception carrying that code's message.
 */
package app.rememberme4

data class RememberMeError(val code: BackEvent3) : Exception(code.message)

package app.auth5

import effects.UiEvent

/**
 * An action of the sign-in start (NavigateBackAction, StartOtp), handled as a UI event. Sealed, so
 * the start component's when over them is exhaustive. (The Kotlin form of AuthStartIntent.java.)
 */
sealed interface AuthStartIntent : UiEvent

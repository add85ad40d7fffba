package app.authgate

import effects.UiEvent

/**
 * Where the auth gate sends the screen: the blocked-account screen, the welcome screen when the
 * user must sign in, away from the gate once the session is ready, or back to a new check.
 */
sealed interface AuthGateEffect : UiEvent

object AccountBlockedEvent : AuthGateEffect

object AuthRequiredEvent : AuthGateEffect

object DismissAction : AuthGateEffect

object RetryAuthEvent : AuthGateEffect

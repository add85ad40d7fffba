package app.authgate

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * What the auth gate's view model handles: a check of the account and local auth state, the
 * result of a passed check, and the start of the long-running observation.
 */
sealed interface AuthGateEvent : BaseEvent

object CheckAuthEvent : AuthGateEvent

object AuthSucceededEvent : AuthGateEvent

object ObserveAuthEvent : AuthGateEvent

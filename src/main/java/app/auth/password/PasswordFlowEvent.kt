package app.auth.password

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the password step of sign-in, handled by PasswordViewModel.
 */
sealed interface PasswordFlowEvent : BaseEvent

package app.auth.start

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the sign-in code screen, handled by LoginViewModel.
 */
sealed interface ClearErrorEvent : BaseEvent

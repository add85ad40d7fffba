package app.consents

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the consents screens, handled by ConsentsViewModel.
 */
sealed interface ConsentsEvent : BaseEvent

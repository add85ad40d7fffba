package app.mediasession

import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent

/** Back on the treasure hunt screen: the hunt is activated before the screen closes. */
data object BackAction : BaseEvent

/** Sent once the hunt is activated: the hunt screen finishes its activity. */
data object NavigateBackAction : UiEvent

/** The Tio onboarding screen is shown (again): its reward is requested. */
data object TioOnboardingEvent : BaseEvent

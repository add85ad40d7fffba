package app.otp

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the one-time code screen, handled by VerificationViewModel.
 */
interface VerificationEvent : BaseEvent

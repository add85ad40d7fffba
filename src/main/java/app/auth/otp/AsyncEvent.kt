package app.auth.otp

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the forgot-password code screen, handled by OtpViewModel.
 */
sealed interface AsyncEvent : BaseEvent

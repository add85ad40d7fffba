package app.auth.otp

import com.jalronex.application.ui.base.events.BaseEvent

/**
 * Events of the forgot-password code screen, handled by OtpViewModel. The code screen
 * (app.support.OtpContent) names them OtpEvent.OtpChanged / OtpEvent.ResendCode.
 */
sealed interface AsyncEvent : BaseEvent {
    companion object {
        /** The entered code changed. */
        fun OtpChanged(otp: String): AsyncEvent = OtpChangedEvent(otp)

        /** The resend text was tapped. */
        val ResendCode: AsyncEvent get() = ResendClickedEvent
    }
}

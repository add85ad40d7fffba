package app.auth.otp

import effects.UiEvent

/** The forgot-password OTP step is done (the code was verified): its component closes it. */
object CloseEffect : UiEvent

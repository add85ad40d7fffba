package app.screen

/** The code was verified: the phone verification finishes with RESULT_OK. */
data object OtpNavigationEffect : ScreenListener

/** Leaves the OTP step (back to the phone number). */
data object OtpResendEffect : ScreenListener

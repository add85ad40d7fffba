package app.screen

/*
 * The OTP screen's events: what its content sends (back, resend, a typed code), which the fragment
 * forwards to OtpViewModel, and the names the view model reads them by.
 */

/** An event of the OTP screen's content. */
interface OtpScreenEvent : ScreenEvent2 {
    /** The back arrow: the screen leaves the OTP step. */
    data object BackClick : OtpScreenEvent

    /** The "send the code again" link. */
    data object ResendClick : OtpScreenEvent

    companion object {
        /** The typed code changed. */
        fun OtpValueChanged(otpValue: String): ValueChangeEvent = ValueChangeEvent(otpValue)
    }
}

typealias OnResendOtpClickedEvent = OtpScreenEvent.ResendClick

typealias OtpEvent = OtpScreenEvent.BackClick

/** The events OtpViewModel takes. */
typealias OnOtpScreenEventModel = ScreenEvent2

/** The phone number the code goes to (the fragment's argument, sent on creation). */
typealias PhoneNumberEvent = DataEvent

/** The user asked for the code again. */
typealias BluetoothProbe = OtpScreenEvent.ResendClick

typealias OtpValueChangedEvent = ValueChangeEvent

/** The user leaves the OTP step (back to the phone number). */
typealias OtpResendRequestedEvent = OtpScreenEvent.BackClick

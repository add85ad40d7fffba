package app.screen

import app.state.BaseState
import app.keyboard.TextResolver

/**
 * OtpErrorHandler mode 3 clears isEnabled, and mode 1 sets it back.
 */
data class OtpState(
    val phoneNumber: String,
    val otpValue: String,
    val timer: TextResolver,
    val isEnabled: Boolean,
    val isResendEnabled: Boolean,
    val focusRequested: Boolean
) : BaseState() {

    /**
     * The first state in the form the screen's factory gives it: the caption is the timer's text
     * until a timer runs, the resend link and the code's focus as given, input on. The formatted
     * number and the phone input's visibility have no place in this screen's state.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        caption: TextResolver,
        phoneNumber: String,
        formattedPhoneNumber: String,
        focusRequest: Boolean,
        resendEnable: Boolean,
        showPhoneInput: Boolean,
    ) : this(phoneNumber, "", caption, true, resendEnable, focusRequest)

    /** The content's names: a request runs while the input is off; the code field asks for focus. */
    val isLoading: Boolean
        get() = !isEnabled

    val shouldRequestFocus: Boolean
        get() = focusRequested

    /**
     * The view model's form: a code request for a number (isLoading), whether the code may be
     * asked for again (canResend), the typed code (otpCode), and a code check running
     * (isOtpLoading); while a request runs the input is off.
     */
    fun copy(
        isLoading: Boolean? = null,
        phoneNumber: String? = null,
        canResend: Boolean? = null,
        otpCode: String? = null,
        isOtpLoading: Boolean? = null,
    ): OtpState {
        var enabled = isEnabled
        if (isLoading != null) enabled = !isLoading
        if (canResend != null) enabled = canResend
        if (isOtpLoading != null) enabled = !isOtpLoading
        return copy(
            phoneNumber = phoneNumber ?: this.phoneNumber,
            otpValue = otpCode ?: otpValue,
            timer = timer,
            isEnabled = enabled,
            isResendEnabled = isResendEnabled,
            focusRequested = focusRequested,
        )
    }
}


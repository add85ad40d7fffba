/*
 * Async event that carries the OTP scenario, which PasswordScreenComponent sends during
 * registration.
 */
package app.auth.otp

import forgotpassword.OtpScenario

data class DataEvent(
    val scenario: OtpScenario,
) : AsyncEvent

/*
 * Dismiss action carrying the code to verify, printed as Result(otpCode=...).
 */
package app.otp

data class OtpResultEvent(val otpCode: String) : DismissAction {

    override fun toString(): String = "Result(otpCode=$otpCode)"
}

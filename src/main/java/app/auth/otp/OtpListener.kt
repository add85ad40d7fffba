package app.auth.otp

/** The host of the forgot-password code and password steps (ForgotPasswordComponent). */
interface OtpListener {
    /** The code is to be sent again. */
    fun sendOtp()

    /** The entered password was refused. */
    fun showError(password: String)

    /** Back from the code step to the password entry. */
    fun returnToEnterPassword()
}

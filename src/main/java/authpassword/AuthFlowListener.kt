package authpassword

/**
 * The host of the reset-password sheet: its button starts the password reset.
 */
interface AuthFlowListener {
    fun onResetPasswordClicked()
}

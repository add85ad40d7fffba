package passwordinfo

/** What the password screen tells its host: the password entered, or that it was forgotten / is to be reset. */
interface PasswordInfoCallbacks {
    fun onPasswordEnter(password: String)

    fun onPasswordForgot()

    fun onPasswordReset()
}

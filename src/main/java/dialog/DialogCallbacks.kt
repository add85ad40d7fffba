package dialog

/** What the password step's dialogs tell their host: the password was forgotten, or is to be reset. */
interface DialogCallbacks {
    fun onPasswordForgot()

    fun onPasswordReset()
}

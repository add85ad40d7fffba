package app.password

/** The host of the new password's step (PasswordCreateFragment): the change-password flow. */
interface OnActionListener {
    /** The new password, entered twice, is handed to the host. */
    fun onPasswordCreated(password: String, passwordRepeat: String)
}

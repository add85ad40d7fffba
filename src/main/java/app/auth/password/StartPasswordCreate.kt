package app.auth.password

/**
 * Generated toString includes oldPassword, so printing this object prints it.
 */
data class StartPasswordCreate(val oldPassword: String) : PasswordFlowStart

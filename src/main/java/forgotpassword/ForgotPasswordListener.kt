package forgotpassword

/** The host of the forgot-password step (the auth activity): its backdrop's dismiss. */
typealias ForgotPasswordListener = PasswordCommandSink

package app.auth.password2

/** The password step's host: the auth activity's step listener. */
typealias AuthPasswordComponentListener = authstep.AuthStepListener

package auth

/** The configuration the sign-in code step (app.auth.start.AuthStartComponent) starts with: the start stack's Otp entry. */
typealias AuthStartArgs = app.auth5.Otp

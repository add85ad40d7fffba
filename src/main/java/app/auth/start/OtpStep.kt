package app.auth.start

/**
 * Marks the sign-in start step that asks for the one-time code.
 */
interface OtpStep

package app.core3

/**
 * The host of the forgot-passcode flow (AuthForgotPasscodeComponent): the auth activity, which
 * the component casts back to AuthActivity to dismiss the flow and to report its completion.
 */
interface AuthForgotPasscodeListener

/*
 * Carries the captcha token that LoginViewModel stores before asking for a code again.
 */
package app.auth.start

data class CaptchaSuccessEvent(val captchaToken: String) : ClearErrorEvent

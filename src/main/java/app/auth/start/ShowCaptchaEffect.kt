/*
 * Asks the screen for a captcha, invisible on a first demand, managed on a repeated one.
 */
package app.auth.start

import com.jalronex.domain.enums.captcha.CaptchaType

data class ShowCaptchaEffect(val captchaType: CaptchaType) : ConfirmEvent

/*
 * Settings action for forgot-password flow; skipOtp defaults to false.
 */
package app.settings2

import forgotpassword.OtpScenario

data class ForgotPassword(
    val scenario: OtpScenario,
    val skipOtp: Boolean = false
) : SettingsAction

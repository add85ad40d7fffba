package forgotpassword

import kotlinx.serialization.Serializable

/**
 * OTP state for the given scenario.
 */
@Serializable
data class Otp(
    val scenario: OtpScenario,
) : BackdropBaseState()

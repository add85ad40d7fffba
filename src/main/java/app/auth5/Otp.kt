/*
 * Serializable stack configuration for the code step; its fixed serial name keeps saved stacks
 * independent of the Kotlin class name.
 */
package app.auth5

import app.auth.start.OtpStep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalronex.application.ui.auth.start.main.AuthStartV2Fragment.ChildConfig.Otp")
public data class Otp(
    val email: String,
    val referralCode: String?,
    val isSessionCreated: Boolean,
    val sessionLimitRetryAt: Long
) : AuthMethod(), OtpStep

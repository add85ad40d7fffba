/*
 * Serializable settings for the OTP screen: the scenario, request code, destination, text resource
 * ids, resend time, back-button visibility and an optional error.
 */
package app.otp

import security.SecurityScenario

import androidx.annotation.StringRes
import com.jalronex.domain.enums.source.SourceType
import java.io.Serializable

data class Config(
    val scenario: SecurityScenario?,
    val requestCode: Int,
    val source: String,
    val sourceType: SourceType,
    @StringRes val subtitleTextId: Int,
    val otpResendAt: Long,
    @StringRes val backButtonTextId: Int,
    val showBackButton: Boolean = false,
    val throwable: Throwable? = null,
) : Serializable

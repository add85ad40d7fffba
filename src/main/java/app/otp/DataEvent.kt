/*
 * Event that gives the verification screen its scenario, code destination, source type, resend
 * time and an optional error.
 */
package app.otp

import security.SecurityScenario

import com.jalronex.domain.enums.source.SourceType

data class DataEvent(val scenario: SecurityScenario?,
                     val source: String,
                     val sourceType: SourceType,
                     val otpResendAt: Long,
                     val throwable: Throwable? = null) : VerificationEvent

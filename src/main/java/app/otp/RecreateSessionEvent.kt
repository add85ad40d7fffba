/*
 * Event carrying a code destination and its source type.
 */
package app.otp

import com.jalronex.domain.enums.source.SourceType

data class RecreateSessionEvent(
        val source: String,
        val sourceType: SourceType) : VerificationEvent

package app.auth.password

import com.jalronex.domain.enums.source.SourceType

/**
 * Generated equals compares source, sourceType and expireAt, so all three must match.
 */
data class StartOtp(
    val source: String,
    val sourceType: SourceType,
    val expireAt: Long
) : PasswordFlowStart

package app.convert

import com.jalronex.domain.enums.Language

/**
 * What the KYC onboarding sheet shows (UserProfileLoader builds it): the user's first name, the
 * formatted last date, and the application language that the sheet's support links open in.
 */
data class ErrorCause(
    val name: String,
    val body: String,
    val language: Language,
)

/*
 * Checks e-mail addresses, one-time codes and passcodes, reporting each as EMPTY, INVALID or
 * VALID. For e-mail, blank and length tests run first, then the regex, whose groups feed the
 * part-length, hyphen and separator rules; the first failing rule decides.
 */
package app.ui.viewmodel

import com.jalronex.domain.enums.validation.ValidationStatus
import validation.ValidationManager

/**
 * Validates e-mail addresses, one-time codes and passcodes.
 */
class InputValidator : ValidationManager {

    @JvmField
    val emailPattern =
        Regex("^([a-zA-Z0-9](?:[a-zA-Z0-9.\\-_+]*[a-zA-Z0-9]|))@(([a-zA-Z0-9\\-]+\\.)+)([a-zA-Z]{2,})$")

    @JvmField
    val repeatedSeparatorPattern =
        Regex("[.\\-_+]{2,}")

    /** [validateEmail] under the name the e-mail screen calls it by. */
    fun validate(email: String): ValidationStatus = validateEmail(email)

    fun validateEmail(email: String): ValidationStatus {
        if (email.isBlank()) {
            return ValidationStatus.EMPTY
        }
        // 254 caps the whole address before any regex work is done.
        if (email.length > 254) {
            return ValidationStatus.INVALID
        }
        val matched = emailPattern.find(email) ?: return ValidationStatus.INVALID
        val localPart = matched.groupValues[1]
        val domainPart = matched.groupValues[2] + matched.groupValues[4]
        // Domain labels without the trailing dot
        val domainName = matched.groupValues[2].dropLast(1)
        // Labels before the top-level one, e.g. ["mail", "example"].
        val domainLabel = domainName.split(".")

        if (localPart.length > 64 || domainPart.length > 252) {
            return ValidationStatus.INVALID
        }

        if (domainLabel.any { it.length > 63 }) {
            return ValidationStatus.INVALID
        }

        // Only the first label's start and the last non-top label's end are checked here.
        if (domainName.endsWith('-') || domainName.startsWith('-')) {
            return ValidationStatus.INVALID
        }

        // Runs of two or more separators, as in "a.-b", are rejected.
        if (repeatedSeparatorPattern.containsMatchIn(localPart)) {
            return ValidationStatus.INVALID
        }
        return ValidationStatus.VALID
    }

    fun validateOtp(otp: String): ValidationStatus {
        if (otp.isEmpty()) {
            return ValidationStatus.EMPTY
        }
        // Non-digits are ignored, so "123 456" is VALID while "1234567" is INVALID.
        val digits = otp.filter { it.isDigit() }
        return if (digits.length == 6) ValidationStatus.VALID else ValidationStatus.INVALID
    }

    fun validatePasscode(passcode: String): ValidationStatus {
        if (passcode.isEmpty()) {
            return ValidationStatus.EMPTY
        }
        val digits = passcode.filter { it.isDigit() }
        return if (digits.length == 6) ValidationStatus.VALID else ValidationStatus.INVALID
    }

    companion object {
        @JvmField
        val sixAlnumPattern = Regex("^[A-Za-z0-9]{6}$")

        @JvmField
        val passwordLengthPattern = Regex("^.{8,32}$")

        @JvmField
        val digitPattern = Regex(".*\\d.*")

        @JvmField
        val lowercasePattern = Regex(".*[a-z].*")

        @JvmField
        val uppercasePattern = Regex(".*[A-Z].*")

        @JvmField
        val specialCharPattern = Regex(".*[!@#\$%^&*`()\\-_+={}\\[\\]|~/<>,.;:?'\\\\\"].*")
    }
}

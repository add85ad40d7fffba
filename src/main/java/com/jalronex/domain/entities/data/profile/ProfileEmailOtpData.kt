/*
 * Immutable, Serializable record pairing a profile section's email and its verified and mutable
 * flags with the pending OTP's uuid and resend time.
 */
package com.jalronex.domain.entities.data.profile

import app.datetime.DateTime
import com.jalronex.domain.enums.profile.ProfileSectionType
import java.io.Serializable

data class ProfileEmailOtpData(
    val sectionUuid: String,
    val sectionType: ProfileSectionType,
    val isVerified: Boolean,
    val isMutable: Boolean,
    val email: String,
    val otpUuid: String,
    val otpResendAt: DateTime,
) : Serializable

/*
 * Serializable state of a profile phone section: verified and mutable flags, the phone number, and
 * the one-time code's uuid and resend time.
 */
package com.jalronex.domain.entities.data.profile

import com.jalronex.domain.enums.profile.ProfileSectionType
import app.datetime.DateTime
import java.io.Serializable

data class ProfilePhoneOtpData(
    val sectionUuid: String,
    val sectionType: ProfileSectionType,
    val isVerified: Boolean,
    val isMutable: Boolean,
    val phone: String,
    val otpUuid: String,
    val otpResendAt: DateTime,
) : Serializable

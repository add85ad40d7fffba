/*
 * Gson model for an email profile section reply that also carries a one-time password; each @field
 * annotation names the JSON key, so uuid fills sectionUuid and verified fills isVerified.
 */
package com.jalronex.domain.entities.network.profile

import app.datetime.DateTime
import com.jalronex.domain.enums.profile.ProfileSectionType
import com.google.gson.annotations.SerializedName

/**
 * The otpUuid and otpResendAt keys match those in ProfileOtpResponse.
 */
data class ProfileEmailOtpResponse(
    @field:SerializedName("uuid")
    val sectionUuid: String,
    @field:SerializedName("type")
    val sectionType: ProfileSectionType,
    @field:SerializedName("verified")
    val isVerified: Boolean,
    @field:SerializedName("mutable")
    val isMutable: Boolean,
    @field:SerializedName("email")
    val email: String,
    @field:SerializedName("otpUuid")
    val otpUuid: String,
    @field:SerializedName("otpResendAt")
    val otpResendAt: DateTime
)

package com.jalronex.domain.entities.network.profile

import app.datetime.DateTime
import com.jalronex.domain.enums.profile.ProfileSectionType
import json.JsonFieldName

/**
 * Property names differ from the JSON keys (uuid, type, verified, mutable), so renaming a property
 * is safe only if its JsonFieldName stays.
 */
data class ProfileEmailOtpResponse(
    @field:JsonFieldName("uuid")
    val sectionUuid: String,
    @field:JsonFieldName("type")
    val sectionType: ProfileSectionType,
    @field:JsonFieldName("verified")
    val isVerified: Boolean,
    @field:JsonFieldName("mutable")
    val isMutable: Boolean,
    @field:JsonFieldName("email")
    val email: String,
    @field:JsonFieldName("otpUuid")
    val otpUuid: String,
    @field:JsonFieldName("otpResendAt")
    val otpResendAt: DateTime
)

package com.jalronex.domain.entities.network.profile

import app.datetime.DateTime
import com.jalronex.domain.enums.profile.ProfileSectionType
import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: "msisdn" fills phone and "uuid" fills sectionUuid, so
 * keep the annotations when renaming.
 */
data class ProfilePhoneOtpResponse(
    @SerializedName("uuid") val sectionUuid: String,
    @SerializedName("type") val sectionType: ProfileSectionType,
    @SerializedName("verified") val isVerified: Boolean,
    @SerializedName("mutable") val isMutable: Boolean,
    @SerializedName("msisdn") val phone: String,
    @SerializedName("otpUuid") val otpUuid: String,
    @SerializedName("otpResendAt") val otpResendAt: DateTime,
)

/*
 * Holds the server's reply for a phone section of a profile that has been sent a one-time code;
 * Gson fills each property from the JSON key named in its annotation.
 */
package com.jalronex.domain.entities.network.profile

import app.datetime.DateTime
import com.jalronex.domain.enums.profile.ProfileSectionType
import com.google.gson.annotations.SerializedName as JsonFieldName

data class ProfilePhoneOtpResponse(
    @JsonFieldName("uuid") val sectionUuid: String,
    @JsonFieldName("type") val sectionType: ProfileSectionType,
    @JsonFieldName("verified") val isVerified: Boolean,
    @JsonFieldName("mutable") val isMutable: Boolean,
    @JsonFieldName("msisdn") val phone: String,
    @JsonFieldName("otpUuid") val otpUuid: String,
    @JsonFieldName("otpResendAt") val otpResendAt: DateTime,
)

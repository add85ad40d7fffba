package com.jalronex.domain.entities.network.consent.privacypolicy

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 *  Network entity for Privacy Policy consented to send to backend
 *
 *  @param uuid User agreed privacy policy instance UUID
 *  @param userUuid UUID of the calling user
 *  @param ipAddress IP Address of the calling device
 *  @param privatePolicyVersion Version of the Privacy Policy to mark user as agreed
 *
 */
data class NwSendPrivacyPolicyData(
    @JsonFieldName(value = "uuid")
    val uuid: String,
    @JsonFieldName(value = "userUUID")
    val userUuid: String,
    @JsonFieldName(value = "ipAddress")
    val ipAddress: String?,
    @JsonFieldName(value = "privatePolicyVersion")
    val privatePolicyVersion: Int
)

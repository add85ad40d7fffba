package com.jalronex.domain.entities.network.consent.privacypolicy

import com.google.gson.annotations.SerializedName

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
    @SerializedName(value = "uuid")
    val uuid: String,
    @SerializedName(value = "userUUID")
    val userUuid: String,
    @SerializedName(value = "ipAddress")
    val ipAddress: String?,
    @SerializedName(value = "privatePolicyVersion")
    val privatePolicyVersion: Int
)

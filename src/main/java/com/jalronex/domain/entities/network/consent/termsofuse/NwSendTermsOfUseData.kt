package com.jalronex.domain.entities.network.consent.termsofuse

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 *  Network entity for Terms of Use consented to send to backend
 *
 *  @param uuid User agreed terms of use instance UUID
 *  @param userUuid UUID of the calling user
 *  @param ipAddress IP Address of the calling device
 *  @param termsOfUseVersion Version of the Terms of Use to mark user as agreed
 *
 */
data class NwSendTermsOfUseData(
    @JsonFieldName(value = "uuid")
    val uuid: String,
    @JsonFieldName(value = "userUUID")
    val userUuid: String,
    @JsonFieldName(value = "ipAddress")
    val ipAddress: String?,
    @JsonFieldName(value = "termsOfUseVersion")
    val termsOfUseVersion: Int
)

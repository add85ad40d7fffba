package com.jalronex.domain.entities.network.consent.privacypolicy

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 *  Network entity for Privacy Policy accepted by the user
 *  @param version Version of the accepted privacy policy
 *  @param url URL to view displayed Privacy Policy
 *  @param createdAt Date and time when Privacy Policy was accepted
 */
data class NwUsersPrivacyPolicyData(
    @JsonFieldName(value = "version")
    val version: Int,
    @JsonFieldName(value = "url")
    val url: String,
    @JsonFieldName(value = "createdAt")
    val createdAt: DateTime
)

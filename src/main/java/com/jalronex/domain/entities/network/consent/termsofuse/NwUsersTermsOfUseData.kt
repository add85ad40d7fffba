package com.jalronex.domain.entities.network.consent.termsofuse

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 *  Network entity for Terms of Use accepted by the user
 *  @param version Version of the accepted terms of use
 *  @param url URL to view displayed Terms of Use
 *  @param createdAt Date and time when Terms of Use were accepted
 */
data class NwUsersTermsOfUseData(
    @JsonFieldName(value = "version")
    val version: Int,
    @JsonFieldName(value = "url")
    val url: String,
    @JsonFieldName(value = "createdAt")
    val createdAt: DateTime
)

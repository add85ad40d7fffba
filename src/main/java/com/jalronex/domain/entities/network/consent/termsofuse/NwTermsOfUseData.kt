package com.jalronex.domain.entities.network.consent.termsofuse

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 *  Network entity for Terms of Use existing in the backend
 *
 *  @param currentVersion Current version for the Terms of Use
 *  @param url URL to view Terms of Use content
 */
data class NwTermsOfUseData(
    @JsonFieldName(value = "currentVersion")
    val currentVersion: Int,
    @JsonFieldName(value = "url")
    val url: String
)

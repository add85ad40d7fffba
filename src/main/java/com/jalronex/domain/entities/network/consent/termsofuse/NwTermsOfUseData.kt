package com.jalronex.domain.entities.network.consent.termsofuse

import com.google.gson.annotations.SerializedName

/**
 *  Network entity for Terms of Use existing in the backend
 *
 *  @param currentVersion Current version for the Terms of Use
 *  @param url URL to view Terms of Use content
 */
data class NwTermsOfUseData(
    @SerializedName(value = "currentVersion")
    val currentVersion: Int,
    @SerializedName(value = "url")
    val url: String
)

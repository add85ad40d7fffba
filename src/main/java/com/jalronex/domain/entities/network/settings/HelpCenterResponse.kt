package com.jalronex.domain.entities.network.settings

import com.google.gson.annotations.SerializedName

/**
 * Holds the help center address sent under the url key.
 */
data class HelpCenterResponse(
    @SerializedName("url")
    val url: String
)

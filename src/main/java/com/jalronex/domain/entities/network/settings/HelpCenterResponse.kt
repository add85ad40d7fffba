package com.jalronex.domain.entities.network.settings

import serialization.JsonFieldName

/**
 * Holds the help center address sent under the url key.
 */
data class HelpCenterResponse(
    @JsonFieldName("url")
    val url: String
)

/*
 * Gson maps the "url" field of the help center response into this holder.
 */
package com.jalronex.domain.entities.network.settings

import com.google.gson.annotations.SerializedName as JsonFieldName

data class HelpCenterResponse(
    @JsonFieldName("url")
    val url: String
)

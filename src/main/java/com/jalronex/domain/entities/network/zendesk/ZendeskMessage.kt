/*
 * Gson-mapped message with optional name and text, both defaulting to null.
 */
package com.jalronex.domain.entities.network.zendesk

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ZendeskMessage(
    @JsonFieldName("name") val name: String? = null,
    @JsonFieldName("text") val text: String? = null
)

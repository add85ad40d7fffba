package com.jalronex.domain.entities.network.zendesk

import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable and default to null.
 */
data class ZendeskMessage(
    @SerializedName("name") val name: String? = null,
    @SerializedName("text") val text: String? = null
)

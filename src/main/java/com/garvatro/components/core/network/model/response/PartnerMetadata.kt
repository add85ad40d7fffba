package com.garvatro.components.core.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Partner metadata response.
 */
@JsonClass(generateAdapter = true)
internal data class PartnerMetadata(
    @Json(name = "session_id") val sessionId: String? = null,
    @Json(name = "client_token") val clientToken: String? = null,
)

package com.garvatro.components.rememberme.model.authentication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A challenge that was sent: its id, and when its code expires (absent for no expiry). */
@JsonClass(generateAdapter = false)
data class CreateChallengeResponse(
    val id: String,
    @Json(name = "expires_at") val expiresAt: String?,
)

package com.garvatro.components.rememberme.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The answer to a CVV tokenisation request: the token and when it expires. */
@JsonClass(generateAdapter = false)
data class CvvTokenResponse(
    val type: String,
    val token: String,
    @Json(name = "expires_on") val expiresOn: String,
)

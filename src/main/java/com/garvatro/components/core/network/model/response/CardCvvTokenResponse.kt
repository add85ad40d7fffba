package com.garvatro.components.core.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Card CVV token response including its expiry time and token type.
 */
@JsonClass(generateAdapter = true)
internal data class CardCvvTokenResponse(
    @Json(name = "expires_on") val expiresOn: String,
    @Json(name = "token") val token: String,
    @Json(name = "type") val type: String,
)

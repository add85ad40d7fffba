package com.garvatro.components.rememberme.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The body of a CVV tokenisation request: the CVV of a saved card, to be turned into a short-lived token. */
@JsonClass(generateAdapter = false)
data class CvvTokenPayload(
    @Json(name = "token_data") val tokenData: TokenData,
    val type: String = "cvv",
)

/** The value to tokenise. */
@JsonClass(generateAdapter = false)
data class TokenData(
    val cvv: String,
)

package com.garvatro.components.rememberme.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The body of a merchant-token request for a saved card: the merchant's reference for it. */
@JsonClass(generateAdapter = false)
data class CreateMerchantTokenRequest(
    @Json(name = "merchant_reference") val merchantRef: String,
)

package com.garvatro.components.interfaces.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A phone number as the payments API reads and writes it. */
@JsonClass(generateAdapter = false)
data class PhoneNetworkEntity(
    @Json(name = "country_code") val countryCode: String? = null,
    val number: String? = null,
)

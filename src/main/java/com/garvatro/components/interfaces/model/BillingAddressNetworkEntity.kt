package com.garvatro.components.interfaces.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A billing address as the payments API reads and writes it. */
@JsonClass(generateAdapter = false)
data class BillingAddressNetworkEntity(
    @Json(name = "address_line1") val addressLine1: String? = null,
    @Json(name = "address_line2") val addressLine2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null,
)

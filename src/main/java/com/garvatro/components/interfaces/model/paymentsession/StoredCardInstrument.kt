/*
 * Describes a stored card instrument read from JSON. Only type is required; every other property
 * defaults to null, so its key may be left out. @Json maps each snake_case key to its camelCase
 * property, and the annotation on the class asks Moshi to generate the adapter.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoredCardInstrument(
    val type: String,
    val bin: String? = null,
    @Json(name = "card_category") val cardCategory: String? = null,
    @Json(name = "card_type") val cardType: String? = null,
    @Json(name = "expiry_month") val expiryMonth: Int? = null,
    @Json(name = "expiry_year") val expiryYear: Int? = null,
    val fingerprint: String? = null,
    @Json(name = "is_default") val isDefault: Boolean? = null,
    val issuer: String? = null,
    @Json(name = "issuer_country") val issuerCountry: String? = null,
    val last4: String? = null,
    @Json(name = "product_id") val productId: String? = null,
    @Json(name = "product_type") val productType: String? = null,
    val scheme: String? = null,
    @Json(name = "scheme_local") val schemeLocal: String? = null,
    @Json(name = "instrument_reference") val instrumentReference: String? = null,
)

package com.garvatro.components.card.operations.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The card metadata lookup's answer for a BIN: the card's scheme(s), type, issuer and product. */
@JsonClass(generateAdapter = false)
data class CardMetaDataResponse(
    @Json(name = "scheme") val scheme: String,
    @Json(name = "scheme_local") val schemeLocal: String? = null,
    @Json(name = "card_type") val cardType: String? = null,
    @Json(name = "card_category") val cardCategory: String? = null,
    @Json(name = "card_brand") val cardBrand: String? = null,
    @Json(name = "issuer") val issuer: String? = null,
    @Json(name = "issuer_country") val issuerCountry: String? = null,
    @Json(name = "issuer_id") val issuerId: String? = null,
    @Json(name = "product_id") val productId: String? = null,
    @Json(name = "product_name") val productName: String? = null,
    @Json(name = "product_type") val productType: String? = null,
    @Json(name = "is_commercial") val isCommercial: Boolean? = null,
    @Json(name = "override_bin_lookup_value") val overrideBinLookupValue: String? = null,
    @Json(name = "merchant_request_id") val merchantRequestId: String? = null,
    @Json(name = "schemes") val schemes: List<String>? = null,
)

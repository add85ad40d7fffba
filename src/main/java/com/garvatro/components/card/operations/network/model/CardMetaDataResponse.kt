package com.garvatro.components.card.operations.network.model

/**
 * The card metadata as the card operations API answers it; app.mapping.ModelMapper (kind 1) turns
 * it into the interface model CardMetadata, normalising the scheme names.
 */
data class CardMetaDataResponse(
    val scheme: String,
    val schemeLocal: String? = null,
    val cardType: String? = null,
    val cardCategory: String? = null,
    val cardBrand: String? = null,
    val issuer: String? = null,
    val issuerCountry: String? = null,
    val issuerId: String? = null,
    val productId: String? = null,
    val productName: String? = null,
    val productType: String? = null,
    val isCommercial: Boolean? = null,
    val overrideBinLookupValue: String? = null,
    val merchantRequestId: String? = null,
    val schemes: List<String>? = null,
)

package com.garvatro.components.interfaces.model

/**
 * What the BIN lookup (or a stored card) tells about a card: its scheme, type, issuer and product.
 */
data class CardMetadata(
    val scheme: String? = null,
    val schemeLocal: String? = null,
    val bin: String? = null,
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

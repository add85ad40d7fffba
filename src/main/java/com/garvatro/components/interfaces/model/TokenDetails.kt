package com.garvatro.components.interfaces.model

/** A tokenised card as the merchant's callbacks receive it. */
data class TokenDetails(
    val expiryMonth: Int,
    val expiryYear: Int,
    val last4: String,
    val bin: String,
    val paymentMethodType: String,
    val token: String,
    val expiresOn: String,
    val scheme: String?,
    val schemeLocal: String?,
    val cardType: String?,
    val cardCategory: String?,
    val issuer: String?,
    val issuerCountry: String?,
    val productId: String?,
    val productType: String?,
    val billingAddress: BillingAddress?,
    val phone: Phone?,
    val name: String?,
)

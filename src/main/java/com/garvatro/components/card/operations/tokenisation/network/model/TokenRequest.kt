package com.garvatro.components.card.operations.tokenisation.network.model

import com.garvatro.components.interfaces.model.BillingAddressNetworkEntity
import com.garvatro.components.interfaces.model.PhoneNetworkEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The body of a card tokenisation request: the card as the payer typed it. */
@JsonClass(generateAdapter = false)
data class TokenRequest(
    val type: String,
    val number: String,
    @Json(name = "expiry_month") val expiryMonth: Int,
    @Json(name = "expiry_year") val expiryYear: Int,
    val name: String?,
    val cvv: String?,
    @Json(name = "billing_address") val billingAddress: BillingAddressNetworkEntity?,
    val phone: PhoneNetworkEntity?,
    @Json(name = "consumer_wallet") val consumerWallet: ConsumerWallet?,
)

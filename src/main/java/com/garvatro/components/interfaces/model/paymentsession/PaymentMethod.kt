package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One payment method that a payment session offers, with the card schemes and stored cards it accepts. */
@JsonClass(generateAdapter = false)
data class PaymentMethod(
    val type: String,
    @Json(name = "card_schemes") val cardSchemes: List<String>? = null,
    @Json(name = "card_parameters") val cardParameters: CardParameters? = null,
    val instruments: List<StoredCardInstrument>? = null,
)

/** The card networks a wallet payment method allows. */
@JsonClass(generateAdapter = false)
data class CardParameters(
    @Json(name = "allowed_card_networks") val allowedCardNetworks: List<String>? = null,
)

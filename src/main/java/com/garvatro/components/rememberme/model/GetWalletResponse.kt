package com.garvatro.components.rememberme.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A remember-me consumer's wallet: their email and the cards they saved. */
@JsonClass(generateAdapter = false)
data class GetWalletResponse(
    val email: String?,
    @Json(name = "payment_methods") val paymentMethods: List<WalletPaymentMethod>,
)

/** One saved card of the wallet. */
@JsonClass(generateAdapter = false)
data class WalletPaymentMethod(
    val id: String,
    @Json(name = "card_details") val cardDetails: WalletCardDetails,
    @Json(name = "is_favourite") val isFavourite: Boolean = false,
)

/** What the wallet shows of a saved card. */
@JsonClass(generateAdapter = false)
data class WalletCardDetails(
    val scheme: String?,
    @Json(name = "scheme_name") val schemeName: String?,
    @Json(name = "secondary_scheme") val secondaryScheme: String?,
    @Json(name = "card_type") val cardType: String?,
    @Json(name = "expiry_month") val expiryMonth: Int?,
    @Json(name = "expiry_year") val expiryYear: Int?,
    val last4: String?,
)

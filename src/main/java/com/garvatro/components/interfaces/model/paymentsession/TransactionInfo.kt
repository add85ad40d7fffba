/*
 * Holds a transaction's price status, total price, country code and currency code as required
 * strings under snake_case JSON names, with a Moshi-generated adapter.
 */
package com.garvatro.components.interfaces.model.paymentsession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionInfo(
    @Json(name = "total_price_status") val totalPriceStatus: String,
    @Json(name = "total_price") val totalPrice: String,
    @Json(name = "country_code")  val countryCode: String,
    @Json(name = "currency_code") val currencyCode: String,
)

/*
 * Describes a remembered-card source by token, token_reference and store_for_future_use.
 * billingAddress and cvv default to null, and billingAddress keeps its property name as its key.
 */
package com.garvatro.components.core.network.model.request

import com.garvatro.components.interfaces.model.BillingAddressNetworkEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RememberMeSource(
    val token: String,
    @Json(name = "token_reference")
    val tokenReference: String,
    @Json(name = "store_for_future_use")
    val storeForFutureUse: Boolean,
    val billingAddress: BillingAddressNetworkEntity? = null,
    @Json(name = "cvv")
    val cvvToken: String? = null
)

/*
 * Holds a decoded payment context: required id, status and type strings, plus an optional decline
 * reason and partner metadata that default to null.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PaymentContextResponse(
    val id: String,
    val status: String,
    val type: String,
    @Json(name = "decline_reason") val declineReason: String? = null,
    @Json(name = "partner_metadata") val partnerMetadata: PartnerMetadata? = null,
)

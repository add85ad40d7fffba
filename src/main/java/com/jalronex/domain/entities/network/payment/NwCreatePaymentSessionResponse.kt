/*
 * Holds a payment session's id, token, secret, link and reference id, which Gson fills from
 * snake_case JSON keys named by field-level SerializedName annotations.
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName

data class NwCreatePaymentSessionResponse(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("payment_session_token") val paymentSessionToken: String,
    @field:SerializedName("payment_session_secret") val paymentSessionSecret: String,
    @field:SerializedName("link") val link: String,
    @field:SerializedName("reference_id") val referenceId: String
)

package com.jalronex.domain.entities.network.payment

import serialization.JsonFieldName

/**
 * JsonFieldName binds each property to its snake_case JSON key; all five fields are non-null.
 */
data class NwCreatePaymentSessionResponse(
    @field:JsonFieldName("id") val id: String,
    @field:JsonFieldName("payment_session_token") val paymentSessionToken: String,
    @field:JsonFieldName("payment_session_secret") val paymentSessionSecret: String,
    @field:JsonFieldName("link") val link: String,
    @field:JsonFieldName("reference_id") val referenceId: String
)

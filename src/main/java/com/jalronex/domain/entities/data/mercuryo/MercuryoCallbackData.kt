package com.jalronex.domain.entities.data.mercuryo

import serialization.JsonFieldName

/**
 * JsonFieldName fixes each JSON key, so renaming a property leaves the wire format unchanged.
 */
data class MercuryoCallbackData(
    @field:JsonFieldName("address")
    val address: String,
    @field:JsonFieldName("merchantTransactionId")
    val merchantTransactionId: String,
    @field:JsonFieldName("signature")
    val signature: String,
)

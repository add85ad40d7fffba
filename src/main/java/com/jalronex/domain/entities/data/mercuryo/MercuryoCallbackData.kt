/*
 * Holds the address, merchant transaction id and signature that Gson reads from the JSON keys
 * named in the annotations.
 */
package com.jalronex.domain.entities.data.mercuryo

import com.google.gson.annotations.SerializedName

data class MercuryoCallbackData(
    @field:SerializedName("address")
    val address: String,
    @field:SerializedName("merchantTransactionId")
    val merchantTransactionId: String,
    @field:SerializedName("signature")
    val signature: String,
)

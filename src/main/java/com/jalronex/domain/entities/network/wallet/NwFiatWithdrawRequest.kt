/*
 * Gson request body for a fiat withdrawal, carrying a uuid, receiver, currency code, amount and a
 * description that may be null.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

data class NwFiatWithdrawRequest(
    @field:SerializedName("uuid")
    val uuid: String,

    @field:SerializedName("receiver")
    val receiver: String,

    @field:SerializedName("currencyCode")
    val currencyCode: String,

    @field:SerializedName("amount")
    val amount: Double,

    @field:SerializedName("description")
    val description: String?
)

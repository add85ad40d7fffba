package com.jalronex.domain.entities.network.wallet

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Property default maps to key defaultIban; both timestamps are non-null.
 */
data class NwFiatWithdrawIbanData(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("iban")
    val iban: String,
    @SerializedName("lastUsingAt")
    val lastUsingAt: DateTime,
    @SerializedName("createdAt")
    val createdAt: DateTime,
    @SerializedName("defaultIban")
    val default: Boolean,
)

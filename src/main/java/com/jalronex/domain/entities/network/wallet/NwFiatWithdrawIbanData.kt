/*
 * Gson reads an IBAN entry into this class, with its two timestamps typed as DateTime.
 */
package com.jalronex.domain.entities.network.wallet

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The JSON key defaultIban is read into the Boolean property named default.
 */
data class NwFiatWithdrawIbanData(
    @JsonFieldName("uuid")
    val uuid: String,
    @JsonFieldName("iban")
    val iban: String,
    @JsonFieldName("lastUsingAt")
    val lastUsingAt: DateTime,
    @JsonFieldName("createdAt")
    val createdAt: DateTime,
    @JsonFieldName("defaultIban")
    val default: Boolean,
)

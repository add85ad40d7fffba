/*
 * Carries the reply to an exchange request: a required uuid and, when present, a url and a created
 * fiat-wallet uuid.
 */
package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName

data class ExchangeResponse(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("url") val url: String?,
    @SerializedName("createdFiatWalletUuid") val createdFiatWalletUuid: String?
)

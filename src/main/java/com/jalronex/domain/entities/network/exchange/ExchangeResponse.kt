package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike the quote responses, not Serializable; url and createdFiatWalletUuid may be null.
 */
data class ExchangeResponse(
    @b_2("uuid") val uuid: String,
    @b_2("url") val url: String?,
    @b_2("createdFiatWalletUuid") val createdFiatWalletUuid: String?
)

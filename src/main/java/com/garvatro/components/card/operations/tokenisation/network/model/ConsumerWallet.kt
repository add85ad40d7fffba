package com.garvatro.components.card.operations.tokenisation.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Asks the tokenisation to keep the card in the payer's remember-me wallet. */
@JsonClass(generateAdapter = false)
data class ConsumerWallet(
    @Json(name = "store_for_future_use") val storeForFutureUse: Boolean,
)

package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName

/**
 * Wraps the "populars" JSON array; the list is declared non-nullable.
 */
data class NwPopularResponse(
    @SerializedName("populars")
    val populars: List<NwExchangeFilterTradingPair>,
)

/*
 * Gson maps the JSON populars array into a list of trading pairs.
 */
package com.jalronex.domain.entities.network.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwPopularResponse(
    @JsonFieldName("populars")
    val populars: List<NwExchangeFilterTradingPair>,
)

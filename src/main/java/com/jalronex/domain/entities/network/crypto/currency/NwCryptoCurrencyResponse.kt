/*
 * Wraps the list of crypto currencies that Gson reads from the JSON field named currencies.
 */
package com.jalronex.domain.entities.network.crypto.currency

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwCryptoCurrencyResponse(
    @JsonFieldName("currencies") val list: List<NwCryptoCurrencyData>
)

package com.jalronex.domain.entities.network.crypto.currency

import com.google.gson.annotations.SerializedName

/**
 * Wraps the list found under the "currencies" key of the response.
 */
data class NwCryptoCurrencyResponse(
    @SerializedName("currencies") val list: List<NwCryptoCurrencyData>
)

package com.jalronex.domain.entities.network.crypto.currency

import serialization.JsonFieldName

/**
 * Wraps the list found under the "currencies" key of the response.
 */
data class NwCryptoCurrencyResponse(
    @JsonFieldName("currencies") val list: List<NwCryptoCurrencyData>
)

/*
 * Holds the fiat currency strings that Gson reads from the fiatCurrencies JSON array.
 */
package com.jalronex.domain.entities.network.currency

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwCurrencyDashboardResponse(
    @JsonFieldName("fiatCurrencies") val list: List<String>
)

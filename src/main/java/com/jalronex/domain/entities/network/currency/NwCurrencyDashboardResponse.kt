package com.jalronex.domain.entities.network.currency

import com.google.gson.annotations.SerializedName

/**
 * Fiat currency entries stay raw strings from the "fiatCurrencies" key.
 */
data class NwCurrencyDashboardResponse(
    @SerializedName("fiatCurrencies") val list: List<String>
)

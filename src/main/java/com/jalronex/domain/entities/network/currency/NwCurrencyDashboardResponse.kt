package com.jalronex.domain.entities.network.currency

import serialization.JsonFieldName

/**
 * Fiat currency entries stay raw strings from the "fiatCurrencies" key.
 */
data class NwCurrencyDashboardResponse(
    @JsonFieldName("fiatCurrencies") val list: List<String>
)

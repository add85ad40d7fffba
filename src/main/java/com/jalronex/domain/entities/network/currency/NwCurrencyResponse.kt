/*
 * Holds the currency list that Gson reads from the JSON key "currencies" into list as
 * Currency.Fiat entries.
 */
package com.jalronex.domain.entities.network.currency

import com.jalronex.domain.entities.data.currency.Currency
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwCurrencyResponse(
    @JsonFieldName("currencies")
    val list: List<Currency.Fiat>
)

/*
 * Gson writes this as a JSON object with the single key currencyCode.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwCreateIbanRequest(
    @JsonFieldName("currencyCode")
    val currencyCode: String,
)

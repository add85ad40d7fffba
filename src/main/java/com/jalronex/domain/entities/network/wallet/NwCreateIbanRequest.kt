package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

/**
 * Carries only the currency code for which an IBAN is requested.
 */
data class NwCreateIbanRequest(
    @SerializedName("currencyCode")
    val currencyCode: String,
)

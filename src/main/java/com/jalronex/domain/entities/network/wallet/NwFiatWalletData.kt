/*
 * Gson reads a fiat wallet record into this class: uuid, currency code, a Double balance, an
 * NwIbanState, and bank details and provider that may be null.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwFiatWalletData(
    @JsonFieldName("uuid")
    val uuid: String,
    @JsonFieldName("currencyCode")
    val currencyCode: String,
    @JsonFieldName("balance")
    val balance: Double,
    @JsonFieldName("state")
    val state: NwIbanState,
    @JsonFieldName("data")
    val data: Data?,
    @JsonFieldName("provider")
    val provider: FiatProviderName?,
) {
    /**
     * Bank details nested under the JSON key "data"; since the outer property is nullable, a
     * wallet can arrive without them.
     */
    data class Data(
        @JsonFieldName("iban")
        val iban: String,
        @JsonFieldName("holderName")
        val holderName: String,
        @JsonFieldName("holderAddress")
        val holderAddress: String,
        @JsonFieldName("bankName")
        val bankName: String,
        @JsonFieldName("bankBic")
        val bankBic: String,
    )
}

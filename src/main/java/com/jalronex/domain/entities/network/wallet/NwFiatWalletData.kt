package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

/**
 * balance is a Double, so amounts are binary floating point, not exact decimals.
 */
data class NwFiatWalletData(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("state")
    val state: NwIbanState,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("provider")
    val provider: FiatProviderName?,
) {
    data class Data(
        @SerializedName("iban")
        val iban: String,
        @SerializedName("holderName")
        val holderName: String,
        @SerializedName("holderAddress")
        val holderAddress: String,
        @SerializedName("bankName")
        val bankName: String,
        @SerializedName("bankBic")
        val bankBic: String,
    )
}

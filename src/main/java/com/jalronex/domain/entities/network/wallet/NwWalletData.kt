package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

/**
 * Property network is read from the blockchainNetwork key; only address and placeholder are
 * nullable, defaulting to null.
 */
data class NwWalletData(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("blockchainNetwork") val network: String,
    @SerializedName("address") val address: String? = null,
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("balance") val balance: Double,
    @SerializedName("placeholder") val placeholder: Boolean? = null
)

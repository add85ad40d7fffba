/*
 * Gson request body for wallet initialization, naming a uuid, blockchain network and currency
 * code.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

data class NwInitWalletBody(
    @field:SerializedName("uuid")
    val uuid: String,

    @field:SerializedName("blockchainNetwork")
    val blockchainNetwork: String,

    @field:SerializedName("currencyCode")
    val currencyCode: String
)

/*
 * Gson maps blockchainNetwork and walletAddress JSON keys onto network and address.
 */
package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwAddressData(
    @JsonFieldName("blockchainNetwork") val network: String,
    @JsonFieldName("walletAddress") val address: String
)

package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName

/**
 * Wire keys come from the annotations, so renaming properties leaves the JSON unchanged.
 */
data class NwAddressData(
    @SerializedName("blockchainNetwork") val network: String,
    @SerializedName("walletAddress") val address: String
)

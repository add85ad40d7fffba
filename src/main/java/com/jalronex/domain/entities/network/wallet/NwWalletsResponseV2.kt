package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

/**
 * Wallet uuids split into fiat and crypto lists; both lists are non-null.
 */
data class NwWalletsResponseV2(
    @SerializedName("fiatWalletUuids") val fiatWalletUuids: List<String>,
    @SerializedName("cryptoWalletUuids") val cryptoWalletUuids: List<String>
)

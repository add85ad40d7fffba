/*
 * Gson-mapped response listing wallet uuids in two separate lists, fiat and crypto.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwWalletsResponseV2(
    @JsonFieldName("fiatWalletUuids") val fiatWalletUuids: List<String>,
    @JsonFieldName("cryptoWalletUuids") val cryptoWalletUuids: List<String>
)

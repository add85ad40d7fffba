/*
 * Gson-mapped response holding only a list of wallet uuid strings.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwWalletsResponse(
    @JsonFieldName("walletUuids") val walletUuids: List<String>
)

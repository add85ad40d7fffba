/*
 * Gson model for a response whose "ibans" JSON array holds NwFiatWithdrawIbanData entries.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

data class NwFiatWithdrawIbansResponse(
    @field:SerializedName("ibans")
    val ibans: List<NwFiatWithdrawIbanData>
)

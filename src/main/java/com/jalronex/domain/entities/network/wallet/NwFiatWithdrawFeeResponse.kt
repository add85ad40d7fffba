/*
 * Gson reads a reply whose only field, feeAmount, is held as a Double.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwFiatWithdrawFeeResponse(
    @JsonFieldName("feeAmount")
    val feeAmount: Double,
)

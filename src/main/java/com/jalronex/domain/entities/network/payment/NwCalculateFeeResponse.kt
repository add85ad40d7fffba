/*
 * Gson response for a fee calculation; toModel keeps only the fee amount and percent, dropping the
 * currency and the minimum fee.
 */
package com.jalronex.domain.entities.network.payment

import com.jalronex.domain.entities.data.payments.Fee
import com.google.gson.annotations.SerializedName

data class NwCalculateFeeResponse(

    @SerializedName("fiatCurrency")
    val fiatCurrency: String,

    @SerializedName("feeAmount")
    val feeAmount: Double,

    @SerializedName("feePercent")
    val feePercent: Double,

    @SerializedName("minFee")
    val minFee: Double
) {
    /**
     * feeAmount and feePercent are passed by position, so their order must match Fee's
     * constructor.
     */
    fun toModel() = Fee(feeAmount, feePercent)
}

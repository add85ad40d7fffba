package com.jalronex.domain.entities.network.payment

import com.jalronex.domain.entities.data.payments.Fee
import com.google.gson.annotations.SerializedName as b_2

data class NwCalculateFeeResponse(

    @b_2("fiatCurrency")
    val fiatCurrency: String,

    @b_2("feeAmount")
    val feeAmount: Double,

    @b_2("feePercent")
    val feePercent: Double,

    @b_2("minFee")
    val minFee: Double
) {
    /**
     * Only feeAmount and feePercent reach Fee; fiatCurrency and minFee are dropped.
     */
    fun toModel() = Fee(feeAmount, feePercent)
}

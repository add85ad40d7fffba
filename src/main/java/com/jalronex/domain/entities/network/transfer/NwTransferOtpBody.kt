package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName

/**
 * This property is named feeUuid but is sent under the JSON key "chargeUuid".
 */
data class NwTransferOtpBody (
    @SerializedName("chargeUuid")
    val feeUuid: String
)

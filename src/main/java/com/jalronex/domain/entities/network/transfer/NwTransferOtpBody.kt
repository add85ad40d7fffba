/*
 * Request body carrying a single charge identifier.
 */
package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The property feeUuid is sent under the JSON key chargeUuid.
 */
data class NwTransferOtpBody (
    @JsonFieldName("chargeUuid")
    val feeUuid: String
)

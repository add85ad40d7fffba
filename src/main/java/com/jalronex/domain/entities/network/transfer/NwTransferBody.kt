package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName

/**
 * Only feeUuid is required; it is sent as chargeUuid, metadata as additionalInfo.
 */
data class NwTransferBody(
    @SerializedName("chargeUuid") val feeUuid: String,
    @SerializedName("personalNote") val personalNote: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("additionalInfo") val metadata: NwTransferMetadata? = null
)

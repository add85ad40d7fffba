/*
 * Gson-mapped transfer request body keyed by a charge UUID, held in feeUuid.
 */
package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Only feeUuid is required; the other fields default to null.
 */
data class NwTransferBody(
    @JsonFieldName("chargeUuid") val feeUuid: String,
    @JsonFieldName("personalNote") val personalNote: String? = null,
    @JsonFieldName("description") val description: String? = null,
    @JsonFieldName("additionalInfo") val metadata: NwTransferMetadata? = null
)

/*
 * Wrapper for recipient details, nested as metadata in NwTransferOtpCheckBody.
 */
package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * recipientInfo is mapped to the counterpartyInfo JSON key.
 */
data class NwTransferMetadata(
    @JsonFieldName("counterpartyInfo")
    val recipientInfo: NwRecipientInfo
)

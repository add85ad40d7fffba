package com.jalronex.domain.entities.network.transfer

import serialization.JsonFieldName

/**
 * The JSON key "counterpartyInfo" maps to the recipientInfo property.
 */
data class NwTransferMetadata(
    @JsonFieldName("counterpartyInfo")
    val recipientInfo: NwRecipientInfo
)

package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "counterpartyInfo" maps to the recipientInfo property.
 */
data class NwTransferMetadata(
    @SerializedName("counterpartyInfo")
    val recipientInfo: NwRecipientInfo
)

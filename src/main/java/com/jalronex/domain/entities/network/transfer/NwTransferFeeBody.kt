/*
 * Request body for a transfer fee quote. Gson serializes each property under the key given by
 * SerializedName, which is imported here under the alias JsonFieldName.
 */
package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName as JsonFieldName
import java.math.BigDecimal

/**
 * Two Kotlin names differ from their JSON keys: network is sent as blockchainNetwork and
 * isInternal as internal. Only description has a default (null), and amount is a BigDecimal.
 */
data class NwTransferFeeBody(
    @JsonFieldName("uuid")
    val uuid: String,
    @JsonFieldName("profileUuid")
    val profileUuid: String,
    @JsonFieldName("receiverAddress")
    val receiverAddress: String,
    @JsonFieldName("currencyCode")
    val currencyCode: String,
    @JsonFieldName("blockchainNetwork")
    val network: String,
    @JsonFieldName("amount")
    val amount: BigDecimal,
    @JsonFieldName("description")
    val description: String? = null,
    @JsonFieldName("forcedBlockchain")
    val forcedBlockchain: Boolean,
    @JsonFieldName("internal")
    val isInternal: Boolean,
)

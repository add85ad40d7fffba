package com.jalronex.domain.entities.network.transfer

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Property names differ from the wire keys: network is sent as "blockchainNetwork" and isInternal
 * as "internal". Description may be left null.
 */
data class NwTransferFeeBody(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("profileUuid")
    val profileUuid: String,
    @SerializedName("receiverAddress")
    val receiverAddress: String,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("blockchainNetwork")
    val network: String,
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("forcedBlockchain")
    val forcedBlockchain: Boolean,
    @SerializedName("internal")
    val isInternal: Boolean,
)

package com.jalronex.domain.entities.network.wallet

import serialization.JsonFieldName

/**
 * Request body for wallet init; all three fields are required strings.
 */
data class NwInitWalletBody(
    @field:JsonFieldName("uuid")
    val uuid: String,

    @field:JsonFieldName("blockchainNetwork")
    val blockchainNetwork: String,

    @field:JsonFieldName("currencyCode")
    val currencyCode: String
)

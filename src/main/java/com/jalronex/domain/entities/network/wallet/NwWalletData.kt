/*
 * Gson-mapped wallet record in which the JSON key blockchainNetwork fills network; address and the
 * placeholder flag are nullable and default to null when built in code.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwWalletData(
    @JsonFieldName("uuid") val uuid: String,
    @JsonFieldName("blockchainNetwork") val network: String,
    @JsonFieldName("address") val address: String? = null,
    @JsonFieldName("currencyCode") val currencyCode: String,
    @JsonFieldName("balance") val balance: Double,
    @JsonFieldName("placeholder") val placeholder: Boolean? = null
)

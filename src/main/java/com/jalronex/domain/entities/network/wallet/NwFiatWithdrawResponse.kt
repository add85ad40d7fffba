package com.jalronex.domain.entities.network.wallet

import serialization.JsonFieldName

/**
 * The withdraw reply carries nothing but a uuid string.
 */
data class NwFiatWithdrawResponse(
    @field:JsonFieldName("uuid")
    val uuid: String
)

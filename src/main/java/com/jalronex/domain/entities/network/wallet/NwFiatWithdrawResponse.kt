/*
 * Gson model of a fiat withdrawal response that carries only its "uuid".
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

data class NwFiatWithdrawResponse(
    @field:SerializedName("uuid")
    val uuid: String
)

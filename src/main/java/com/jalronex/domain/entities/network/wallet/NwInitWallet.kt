/*
 * Gson model of an initialized wallet, giving its wallet uuid and address.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

data class NwInitWallet(
    @field:SerializedName("walletUuid")
    val walletUuid: String,

    @field:SerializedName("address")
    val address: String
)

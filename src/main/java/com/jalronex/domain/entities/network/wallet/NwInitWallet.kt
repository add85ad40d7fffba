package com.jalronex.domain.entities.network.wallet

import serialization.JsonFieldName

/**
 * The init reply pairs the new wallet's uuid with its address.
 */
data class NwInitWallet(
    @field:JsonFieldName("walletUuid")
    val walletUuid: String,

    @field:JsonFieldName("address")
    val address: String
)

package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries only the IBAN to check or to add to a fiat wallet's withdraw whitelist.
 */
data class NwWhitelistIbanBody(
    @JsonFieldName("iban")
    val iban: String,
)

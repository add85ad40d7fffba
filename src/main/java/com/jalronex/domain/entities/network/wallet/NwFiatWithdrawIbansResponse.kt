package com.jalronex.domain.entities.network.wallet

import serialization.JsonFieldName

/**
 * Wrapper for the IBAN list response; the list itself sits under the "ibans" key.
 */
data class NwFiatWithdrawIbansResponse(
    @field:JsonFieldName("ibans")
    val ibans: List<NwFiatWithdrawIbanData>
)

/*
 * IBAN states, each matched to its same-named JSON string through the aliased SerializedName.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class NwIbanState {
    @JsonFieldName("INITIAL") INITIAL,
    @JsonFieldName("ACTIVE") ACTIVE,
    @JsonFieldName("FAILED") FAILED
}

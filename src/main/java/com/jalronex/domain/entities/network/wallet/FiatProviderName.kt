/*
 * Gson maps the upper-case JSON strings below onto these constants; unknown strings give null.
 */
package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class FiatProviderName {
    @JsonFieldName("DEPASIFY")
    Depasify,

    @JsonFieldName("EQUALS_MONEY")
    EqualsMoney,
}

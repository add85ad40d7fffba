package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

/**
 * Constants are matched by the upper-case annotated names, not their Kotlin names.
 */
enum class FiatProviderName {
    @SerializedName("DEPASIFY")
    Depasify,

    @SerializedName("EQUALS_MONEY")
    EqualsMoney,
}

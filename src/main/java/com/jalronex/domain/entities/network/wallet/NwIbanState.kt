package com.jalronex.domain.entities.network.wallet

import com.google.gson.annotations.SerializedName

/**
 * Each constant names its JSON value explicitly through the annotation.
 */
enum class NwIbanState {
    @SerializedName("INITIAL") INITIAL,
    @SerializedName("ACTIVE") ACTIVE,
    @SerializedName("FAILED") FAILED
}

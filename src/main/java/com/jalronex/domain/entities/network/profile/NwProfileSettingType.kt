package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName

enum class NwProfileSettingType {
    @SerializedName(value = "DEFAULT_CURRENCY")
    DEFAULT_CURRENCY,

    /**
     * Unlike DEFAULT_CURRENCY, UNKNOWN has no JSON name.
     */
    UNKNOWN,
}

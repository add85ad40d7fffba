package com.jalronex.domain.entities.network.profile

import json.JsonFieldName

internal enum class NwProfileSettingType {
    @JsonFieldName(value = "DEFAULT_CURRENCY")
    DEFAULT_CURRENCY,

    /**
     * Unlike DEFAULT_CURRENCY, UNKNOWN has no JSON name.
     */
    UNKNOWN,
}

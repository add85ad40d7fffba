/*
 * Lists the profile setting kinds; UNKNOWN has no annotation, so its JSON name is its own.
 */
package com.jalronex.domain.entities.network.profile

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class NwProfileSettingType {
    @JsonFieldName(value = "DEFAULT_CURRENCY")
    DEFAULT_CURRENCY,

    UNKNOWN,
}

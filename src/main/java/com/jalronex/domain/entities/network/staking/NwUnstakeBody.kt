/*
 * Request body for unstaking, which Gson writes as one "profileUuid" JSON key.
 */
package com.jalronex.domain.entities.network.staking

import com.google.gson.annotations.SerializedName

data class NwUnstakeBody(
    @field:SerializedName("profileUuid") val profileUuid: String,
)

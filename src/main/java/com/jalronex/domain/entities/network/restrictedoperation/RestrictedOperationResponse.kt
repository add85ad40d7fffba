package com.jalronex.domain.entities.network.restrictedoperation

import com.google.gson.annotations.SerializedName

/**
 * isRestricted is nullable, so callers must choose how to treat null.
 */
data class RestrictedOperationResponse(
    @SerializedName("restricted")
    val isRestricted: Boolean?
)

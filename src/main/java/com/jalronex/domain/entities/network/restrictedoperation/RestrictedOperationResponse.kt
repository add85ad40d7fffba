/*
 * Gson reads the "restricted" flag here; the nullable type lets an absent key stay null instead of
 * false.
 */
package com.jalronex.domain.entities.network.restrictedoperation

import com.google.gson.annotations.SerializedName as JsonFieldName

data class RestrictedOperationResponse(
    @JsonFieldName("restricted")
    val isRestricted: Boolean?
)

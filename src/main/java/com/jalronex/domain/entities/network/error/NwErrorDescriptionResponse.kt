/*
 * Gson maps one error description into its service code, error code, description text and
 * language, all declared as non-nullable.
 */
package com.jalronex.domain.entities.network.error

import com.jalronex.domain.enums.error.ErrorCode
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwErrorDescriptionResponse(
    @JsonFieldName("serviceCode")
    val serviceCode: String,
    @JsonFieldName("errorCode")
    val errorCode: ErrorCode,
    @JsonFieldName("description")
    val description: String,
    @JsonFieldName("language")
    val language: String
)

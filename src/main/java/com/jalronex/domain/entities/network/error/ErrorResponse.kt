/*
 * Gson maps a JSON error body into code, message and serviceCode; only message is non-nullable in
 * Kotlin.
 */
package com.jalronex.domain.entities.network.error

import com.jalronex.domain.enums.error.ErrorCode
import com.google.gson.annotations.SerializedName as JsonFieldName

data class ErrorResponse(
    @JsonFieldName("code")
    val code: ErrorCode?,
    @JsonFieldName("message")
    val message: String,
    @JsonFieldName("serviceCode")
    val serviceCode: String?
)

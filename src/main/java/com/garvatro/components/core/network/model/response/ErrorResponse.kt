/*
 * Models an error body whose request id, error type and list of error codes may each be null.
 */
package com.garvatro.components.core.network.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "request_id") val requestId: String?,
    @Json(name = "error_type") val errorType: String?,
    @Json(name = "error_codes") val errorCodes: List<String>?,
)

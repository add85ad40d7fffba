/*
 * Request body part that holds a device session id, written as the JSON field device_session_id.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Risk(
    @Json(name = "device_session_id") val deviceSessionId: String
)

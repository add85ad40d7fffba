/*
 * Carries scheme, host and app_identifier as three required strings. Scheme and host use their
 * property names as keys.
 */
package com.garvatro.components.core.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedirectContext(
    val scheme: String,
    val host: String,
    @Json(name = "app_identifier")
    val appIdentifier: String
)
